// Stand-in server, practice and exam paths: modules (courses of a level) and their papers, questions with answers and
// explanations, scoring of submissions from the stored answers, the wrong answers each submission records, the
// teaching plan and one note per user and class level.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

/**
 * These routes share the papers, paperSubjects, examSubmits, wrongSubjects and courseNotes
 * collections. exam/submit picks a paper's questions through subjects and matches each to the sent
 * answer with the same id; when ids repeat, the last one wins, and a missing answer counts as
 * empty. Each question is graded by isRight. A wrong question creates the user's wrong-answer
 * record for it, or refreshes an existing one with the new answer and time. The submission is
 * stored with an integer score: 7 right of 9 gives 700 / 9 = 77. paper/page and the once-only
 * check for final exams (type 4) both find earlier submissions through submission, keyed by paper
 * and subjectType. A paper split by kind can therefore hold one submission per kind.
 */
class ExamApi {

    static void register(StubServer s) {
        // category 0..3 (practice, mock, past papers, wrong answers) lists the exam-prep courses (stage 0) of the
        // level, 4 and 5 (homework, final exam) the courses of the admitted (stage 1).
        s.route("module/detail", false, r -> {
            int stage = r.i("category", 0) >= 4 ? 1 : 0;
            JsonArray list = new JsonArray();
            for (JsonElement el : s.all("courses")) {
                JsonObject c = el.getAsJsonObject();
                if (n(c, "level") == r.i("level", -1) && n(c, "stage") == stage) {
                    JsonObject m = HomeApi.one("id", s(c, "id"));
                    m.addProperty("title", s(c, "title"));
                    list.add(m);
                }
            }
            JsonObject o = HomeApi.one("img", s.fileUrl("exam_bg.png"));
            o.add("courseList", list);
            return o;
        });
        // type 0..4 = practice, mock, past paper, homework, final exam; homework and final exam come without a
        // course: those of the courses of the user's current level. status 1 = already submitted.
        s.route("paper/page", false, r -> {
            int type = r.i("type", -1);
            String courseId = r.p("courseId") == null ? "" : r.p("courseId");
            String subjectType = r.p("subjectType") == null ? "" : r.p("subjectType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement el : s.all("papers")) {
                JsonObject p = el.getAsJsonObject();
                JsonObject course = s.find("courses", "id", s(p, "courseId"));
                boolean inCourse = courseId.isEmpty() ? n(course, "level") == n(r.user, "level") : courseId.equals(s(p, "courseId"));
                if (n(p, "type") == type && inCourse && !subjects(s, s(p, "id"), subjectType).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(p, "id"));
                    row.addProperty("name", s(p, "name"));
                    row.addProperty("time", n(p, "time"));
                    row.addProperty("status", submission(s, r.userId(), s(p, "id"), subjectType) == null ? 0 : 1);
                    found.add(row);
                }
            }
            return NoticeApi.page(r, found);
        });
        s.route("subject/list", false, r -> {
            JsonArray list = new JsonArray();
            subjects(s, r.p("paperId"), r.p("type")).forEach(list::add);
            return list;
        });
        s.route("exam/submit", false, r -> {
            String paperId = r.p("paperId");
            JsonObject paper = s.find("papers", "id", paperId);
            if (paper == null) {
                throw fail("试卷不存在");
            }
            String subjectType = r.p("subjectType") == null ? "" : r.p("subjectType");
            if (n(paper, "type") == 4 && submission(s, r.userId(), paperId, subjectType) != null) {
                throw fail("期末考试只能提交一次");
            }
            JsonArray answers = r.body.has("subjects") ? r.body.getAsJsonArray("subjects") : new JsonArray();
            JsonArray results = new JsonArray();
            int right = 0;
            List<JsonObject> subjects = subjects(s, paperId, subjectType);
            for (int i = 0; i < subjects.size(); i++) {
                JsonObject q = subjects.get(i);
                String mine = "";
                for (JsonElement a : answers) {
                    if (s(a.getAsJsonObject(), "id").equals(s(q, "id"))) {
                        mine = s(a.getAsJsonObject(), "answer");
                    }
                }
                boolean ok = isRight(s, q, mine);
                right += ok ? 1 : 0;
                JsonObject res = new JsonObject();
                res.addProperty("idx", i + 1);
                res.addProperty("type", ok ? 0 : 1);
                results.add(res);
                JsonObject wrong = null;
                for (JsonObject w : s.where("wrongSubjects", "userId", r.userId())) {
                    wrong = s(w, "subjectId").equals(s(q, "id")) ? w : wrong;
                }
                if (!ok && wrong == null) {
                    wrong = new JsonObject();
                    wrong.addProperty("id", s.nextId("wrongSubjects"));
                    wrong.addProperty("userId", r.userId());
                    wrong.addProperty("subjectId", s(q, "id"));
                    wrong.addProperty("courseId", s(paper, "courseId"));
                    wrong.addProperty("paperType", n(paper, "type"));
                    s.all("wrongSubjects").add(wrong);
                }
                if (!ok) {
                    wrong.addProperty("myAnswer", mine);
                    wrong.addProperty("time", StubServer.now());
                }
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("userId", r.userId());
            sub.addProperty("paperId", paperId);
            sub.addProperty("subjectType", subjectType);
            sub.addProperty("right", right);
            sub.addProperty("score", subjects.isEmpty() ? 0 : right * 100 / subjects.size());
            sub.add("answers", answers);
            sub.addProperty("time", StubServer.now());
            s.all("examSubmits").add(sub);
            return results;
        });
        // type 0..2: wrong answers from practice, mock or past papers of the course.
        s.route("subject/error/list", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : s.where("wrongSubjects", "userId", r.userId())) {
                if (s(w, "courseId").equals(r.p("courseId")) && n(w, "paperType") == r.i("type", -1)) {
                    JsonObject v = s.find("paperSubjects", "id", s(w, "subjectId")).deepCopy();
                    v.addProperty("id", n(w, "id"));
                    v.addProperty("myAnswer", s(w, "myAnswer"));
                    for (JsonElement o : v.getAsJsonArray("options")) {
                        JsonObject opt = o.getAsJsonObject();
                        boolean chosen = n(v, "type") == 4 ? s(w, "myAnswer").equals(s(opt, "content"))
                                : letters(s(w, "myAnswer")).contains(s(opt, "letter"));
                        opt.addProperty("check", chosen ? 1 : 0);
                    }
                    list.add(v);
                }
            }
            return list;
        });
        s.route("subject/error/del", false, r -> {
            for (JsonObject w : s.where("wrongSubjects", "id", r.p("id"))) {
                if (s(w, "userId").equals(r.userId())) {
                    s.all("wrongSubjects").remove(w);
                    return null;
                }
            }
            throw fail("错题不存在");
        });

        // The teaching plan of the major the user is admitted to at that level.
        s.route("eduplan", false, r -> {
            JsonObject adm = HomeApi.admissionOf(s, r.userId(), r.i("level", -1));
            for (JsonElement el : s.all("eduplans")) {
                JsonObject plan = el.getAsJsonObject();
                if (adm != null && n(plan, "level") == n(adm, "level") && s(plan, "major").equals(s(adm, "major"))) {
                    return HomeApi.one("content", s(plan, "content"));
                }
            }
            throw fail("暂无教学计划");
        });
        // One note per user and class level; an edit (only the text is sent) goes to the user's current level.
        s.route("user/note", false, r -> {
            JsonObject note = note(s, r.userId(), r.i("level", n(r.user, "level")));
            return HomeApi.one("content", s(note, "content"));
        });
        s.route("user/note/edit", false, r -> {
            String content = r.need("content", "请输入内容");
            JsonObject note = note(s, r.userId(), n(r.user, "level"));
            if (note == null) {
                note = new JsonObject();
                note.addProperty("userId", r.userId());
                note.addProperty("level", n(r.user, "level"));
                s.all("courseNotes").add(note);
            }
            note.addProperty("content", content);
            note.addProperty("time", StubServer.now());
            return null;
        });
    }

    /** A paper's questions of one kind: subjectType 1 choice (single and multiple), 2 fill-in, 3 essay, 4 true/false, else all. */
    static List<JsonObject> subjects(StubServer s, String paperId, String subjectType) {
        List<Integer> types = "1".equals(subjectType) ? Arrays.asList(0, 1) : "2".equals(subjectType) ? Arrays.asList(2)
                : "3".equals(subjectType) ? Arrays.asList(3) : "4".equals(subjectType) ? Arrays.asList(4) : Arrays.asList(0, 1, 2, 3, 4);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : s.where("paperSubjects", "paperId", paperId)) {
            if (types.contains(n(q, "type"))) {
                list.add(q);
            }
        }
        return list;
    }

    /**
     * Single choice and true/false: the same option; multiple choice: the same set of letters, all of them; fill-in:
     * the same text (blanks and case aside); essay: right when answered with a photo uploaded to this server.
     */
    static boolean isRight(StubServer s, JsonObject q, String mine) {
        String answer = s(q, "answer");
        switch (n(q, "type")) {
            case 1:
                return !mine.isEmpty() && letters(mine).equals(letters(answer));
            case 2:
                return mine.trim().equalsIgnoreCase(answer.trim());
            case 3:
                String prefix = s.baseUrl() + "files/";
                return mine.startsWith(prefix) && s.file(mine.substring(prefix.length())) != null;
            default:
                return mine.equals(answer);
        }
    }

    static HashSet<String> letters(String answer) {
        return new HashSet<>(Arrays.asList(answer.replace(" ", "").split(",")));
    }

    static JsonObject submission(StubServer s, String userId, String paperId, String subjectType) {
        for (JsonObject sub : s.where("examSubmits", "userId", userId)) {
            if (s(sub, "paperId").equals(paperId) && s(sub, "subjectType").equals(subjectType == null ? "" : subjectType)) {
                return sub;
            }
        }
        return null;
    }

    static JsonObject note(StubServer s, String userId, int level) {
        for (JsonObject note : s.where("courseNotes", "userId", userId)) {
            if (n(note, "level") == level) {
                return note;
            }
        }
        return null;
    }
}
