// Stand-in server, home information and course paths: adult-exam and degree-query pages, the public
// catalogue by level (kcjs), job training (job), my courses' detail and study records (course). Lessons are
// locked for guests, and in my courses until the one before is studied; course/study stores the study
// (admission/status counts it). The PDF lesson files are drawn at load as small real PDFs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

/**
 * Routes here read shared collections from the server and write only to "studies". At load, each
 * lesson of type 1 whose content URL lies under this server's files/ path gets a generated
 * three-page PDF stored under the rest of that URL. detail works on a deep copy of the course, so
 * the lock flags it sets never change the stored record. In order mode, the first lesson is open
 * to a logged-in user, and each later one is open only once the lesson before it has been studied.
 * A lesson stored with lock 1 stays locked whatever is studied. course/study uses detail on every
 * course in all three collections to apply the same lock rule. It then adds a study record only
 * once per user and lesson.
 */
class CourseApi {
    static final String[] COURSES = {"courses", "kcjsCourses", "jobCourses"};

    static void register(StubServer s) {
        for (JsonElement e : s.all("infoPages")) {
            s.putFile(s(e.getAsJsonObject(), "name"), s(e.getAsJsonObject(), "html").getBytes(StandardCharsets.UTF_8));
        }
        String files = s.baseUrl() + "files/";
        for (String c : COURSES) {
            for (JsonElement e : s.all(c)) {
                for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("subList")) {
                    String url = s(sub.getAsJsonObject(), "content");
                    if (n(sub.getAsJsonObject(), "type") == 1 && url.startsWith(files)) {
                        s.putFile(url.substring(files.length()), pdf(url.substring(files.length()), 3));
                    }
                }
            }
        }
        s.route("crgk", true, r -> s.find("infos", "id", "crgk"));
        s.route("xlcx", true, r -> s.find("infos", "id", "xlcx"));

        s.route("kcjs/category/list", true, r -> {
            JsonArray list = new JsonArray();
            s.where("kcjsCategories", "level", String.valueOf(r.i("level", -1))).forEach(list::add);
            return list;
        });
        s.route("kcjs/list", true, r -> items(s.where("kcjsCourses", "categoryId", r.p("categoryId"))));
        s.route("kcjs/detail", true, r -> detail(s, "kcjsCourses", r.p("courseId"), r.user, false));

        s.route("job/list", true, r -> items(list(s.all("jobs"))));
        s.route("job/detail", true, r -> {
            JsonObject job = s.find("jobs", "id", r.p("jobId"));
            if (job == null) {
                throw fail("职位不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("img", s(job, "img"));
            JsonArray cats = new JsonArray();
            s.where("jobCategories", "jobId", s(job, "id")).forEach(cats::add);
            o.add("courseList", cats);
            return o;
        });
        s.route("job/course/list", true, r -> items(s.where("jobCourses", "categoryId", r.p("categoryId"))));
        s.route("job/course/detail", true, r -> detail(s, "jobCourses", r.p("courseId"), r.user, false));

        s.route("course/detail", false, r -> detail(s, "courses", r.p("courseId"), r.user, true));
        s.route("course/study", false, r -> {
            String subId = r.need("courseSubId", "课时不存在");
            for (String c : COURSES) {
                for (JsonElement e : s.all(c)) {
                    JsonObject course = detail(s, c, s(e.getAsJsonObject(), "id"), r.user, "courses".equals(c));
                    for (JsonElement sub : course.getAsJsonArray("subList")) {
                        if (subId.equals(s(sub.getAsJsonObject(), "id"))) {
                            if (n(sub.getAsJsonObject(), "lock") == 1) {
                                throw fail("该课时尚未解锁");
                            }
                            if (!studied(s, r.userId(), subId)) {
                                JsonObject st = new JsonObject();
                                st.addProperty("userId", r.userId());
                                st.addProperty("courseSubId", subId);
                                st.addProperty("time", StubServer.now());
                                s.all("studies").add(st);
                            }
                            return null;
                        }
                    }
                }
            }
            throw fail("课时不存在");
        });
    }

    static List<JsonObject> list(JsonArray all) {
        List<JsonObject> list = new ArrayList<>();
        all.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** List rows (CourseListResult / PaperPage): id, name, img. */
    static JsonArray items(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject c : records) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("name", s(c, "title"));
            o.addProperty("img", s(c, "img"));
            list.add(o);
        }
        return list;
    }

    /**
     * A course page (CourseDetails). A guest finds every lesson locked; in my courses (inOrder) a lesson is
     * also locked while the one before it is not studied by the user.
     */
    static JsonObject detail(StubServer s, String collection, String courseId, JsonObject user, boolean inOrder) {
        JsonObject c = s.find(collection, "id", courseId);
        if (c == null) {
            throw fail("课程不存在");
        }
        JsonObject o = c.deepCopy();
        boolean open = user != null;
        for (JsonElement sub : o.getAsJsonArray("subList")) {
            JsonObject l = sub.getAsJsonObject();
            l.addProperty("lock", n(l, "lock") == 1 || !open ? 1 : 0);
            if (inOrder) {
                open = studied(s, s(user, "id"), s(l, "id"));
            }
        }
        return o;
    }

    static boolean studied(StubServer s, String userId, String subId) {
        for (JsonObject st : s.where("studies", "userId", userId)) {
            if (subId.equals(s(st, "courseSubId"))) {
                return true;
            }
        }
        return false;
    }

    /** A small real PDF of the given pages, each showing the name and its page number. */
    static byte[] pdf(String name, int pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 24 Tf 72 760 Td (" + name + "  " + (i + 1) + "/" + pages + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
