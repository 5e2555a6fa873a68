// Stand-in server, home screen and tab paths: banners, admission query, enrolment list and status, sign-up
// backgrounds, audit count, recent chats, address books, grades and the course tab header. Counts, unread badges
// and statuses are derived from the stored enrolments, messages, notices and courses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

class HomeApi {

    static void register(StubServer s) {
        s.route("banner/list", true, r -> s.all("banners"));
        s.route("banner/detail", true, r -> {
            JsonObject b = s.find("banners", "id", r.p("bannerId"));
            if (b == null) {
                throw fail("文章不存在");
            }
            return b;
        });
        s.route("lqcx", true, r -> one("url", s(s.setting(), "lqcxUrl")));
        s.route("bmrkImg", true, r -> one("bmrkImg", s(s.setting(), "bmrkImg")));
        s.route("bmshImg", true, r -> one("bmshImg", s(s.setting(), "bmshImg")));

        s.route("enroll/list", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : s.where("enrolls", "userId", r.userId())) {
                JsonObject o = new JsonObject();
                o.addProperty("level", n(e, "level"));
                o.addProperty("name", UserApi.levelName(n(e, "level")) + " · " + s(e, "school1"));
                o.addProperty("count", String.valueOf(unread(s, r.userId(), null, s(e, "level"))));
                list.add(o);
            }
            return list;
        });
        s.route("enroll/status", false, r -> {
            JsonObject e = enrollOf(s, r.userId(), r.i("level", n(r.user, "level")));
            JsonObject o = new JsonObject();
            int status = e == null ? -1 : n(e, "status");
            o.addProperty("status", status);
            o.addProperty("reason", s(e, "reason"));
            JsonArray schools = new JsonArray();
            for (String k : new String[]{"school1", "school2", "school3"}) {
                if (!s(e, k).isEmpty()) {
                    schools.add(s(e, k));
                }
            }
            o.add("schoolList", schools);
            o.addProperty("day", status == 0 || status == 1 ? String.valueOf(daysToExam(s(s.setting(), "examDay"))) : "");
            o.addProperty("mark", n(r.user, "mark"));
            o.addProperty("url", s(s.setting(), "lqcxUrl"));
            return o;
        });
        s.route("teacher/enroll/count", false, r -> {
            int role = n(r.user, "role");
            if (role == 0 || role == 4) {
                throw fail("无审核权限");
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", waitingAudit(s, r.user).size());
            return o;
        });

        s.route("chat/list", false, r -> {
            String input = r.p("input") == null ? "" : r.p("input").trim();
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonElement el : s.all("msgs")) {
                JsonObject m = el.getAsJsonObject();
                String peer = r.userId().equals(s(m, "fromUser")) ? s(m, "toUser") : r.userId().equals(s(m, "toUser")) ? s(m, "fromUser") : null;
                if (peer != null && (!last.containsKey(peer) || s(m, "time").compareTo(s(last.get(peer), "time")) >= 0)) {
                    last.put(peer, m);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : last.entrySet()) {
                JsonObject row = contact(s, e.getKey(), r.userId(), null);
                if (row != null && s(row, "name").contains(input)) {
                    row.addProperty("flag", 1);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return list;
        });

        s.route("user/contact", false, r -> {
            String level = String.valueOf(r.i("level", n(r.user, "level")));
            JsonObject o = noticeHeader(s, r.userId());
            JsonArray teachers = new JsonArray();
            JsonArray classmates = new JsonArray();
            JsonObject e = enrollOf(s, r.userId(), Integer.parseInt(level));
            JsonObject adm = admissionOf(s, r.userId(), Integer.parseInt(level));
            for (String t : new String[]{s(e, "teacherId"), s(adm, "teacherId")}) {
                JsonObject c = t.isEmpty() ? null : contact(s, t, r.userId(), level);
                if (c != null) {
                    teachers.add(c);
                }
            }
            if (adm != null) {
                for (JsonElement el : s.all("admissions")) {
                    JsonObject a = el.getAsJsonObject();
                    if (s(a, "classes").equals(s(adm, "classes")) && n(a, "level") == n(adm, "level")) {
                        classmates.add(contact(s, s(a, "userId"), null, null));
                    }
                }
            }
            o.add("chatList", teachers);
            o.add("studentList", classmates);
            o.addProperty("count", String.valueOf(classmates.size()));
            return o;
        });
        s.route("teacher/contact", false, r -> {
            JsonObject o = noticeHeader(s, r.userId());
            JsonArray[] lists = {new JsonArray(), new JsonArray()};
            for (JsonElement el : s.all("users")) {
                JsonObject u = el.getAsJsonObject();
                int role = n(u, "role");
                if (s(u, "id").equals(r.userId())) {
                    continue;
                }
                if (role == 3 && !o.has("headmaster")) {
                    o.add("headmaster", contact(s, s(u, "id"), r.userId(), null));
                } else if (role == 2 || role == 1) {
                    lists[2 - role].add(contact(s, s(u, "id"), r.userId(), null));
                }
            }
            o.add("teacherList1", lists[0]);
            o.add("teacherList2", lists[1]);
            o.addProperty("c1", String.valueOf(lists[0].size()));
            o.addProperty("c2", String.valueOf(lists[1].size()));
            return o;
        });
        s.route("grade/list", false, r -> s.all("grades"));

        s.route("admission/status", false, r -> {
            int level = r.i("level", n(r.user, "level"));
            JsonObject e = enrollOf(s, r.userId(), level);
            int status = e == null ? -1 : n(e, "status") == 4 ? 1 : 0;
            JsonArray courses = new JsonArray();
            for (JsonElement el : s.all("courses")) {
                JsonObject c = el.getAsJsonObject();
                if (e != null && n(c, "level") == level && n(c, "stage") == status) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(c, "id"));
                    row.addProperty("title", s(c, "title"));
                    int studied = 0;
                    for (JsonElement sub : c.getAsJsonArray("subList")) {
                        for (JsonObject st : s.where("studies", "userId", r.userId())) {
                            if (s(st, "courseSubId").equals(s(sub.getAsJsonObject(), "id"))) {
                                studied++;
                            }
                        }
                    }
                    row.addProperty("count", studied);
                    row.addProperty("total", c.getAsJsonArray("subList").size());
                    courses.add(row);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("flag1", courses.size() > 0 ? 0 : 1);
            o.addProperty("level", UserApi.levelName(level));
            o.addProperty("url", s(s.setting(), "courseUrl"));
            o.add("courseList", courses);
            return o;
        });
    }

    static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static JsonObject enrollOf(StubServer s, String userId, int level) {
        for (JsonObject e : s.where("enrolls", "userId", userId)) {
            if (n(e, "level") == level) {
                return e;
            }
        }
        return null;
    }

    static JsonObject admissionOf(StubServer s, String userId, int level) {
        for (JsonObject a : s.where("admissions", "userId", userId)) {
            if (n(a, "level") == level) {
                return a;
            }
        }
        return null;
    }

    /** An enrolment as the app reads it (EnrollResult / sign-up form): the record plus its teacher's name. */
    static JsonObject enrollView(StubServer s, JsonObject e) {
        JsonObject v = e.deepCopy();
        v.addProperty("teacher", s(s.find("users", "id", s(e, "teacherId")), "name"));
        v.addProperty("levelName", UserApi.levelName(n(e, "level")));
        return v;
    }

    /** Enrolments waiting for audit (status 0) that this user audits: an enrolment teacher his own, others all. */
    static List<JsonObject> waitingAudit(StubServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : s.where("enrolls", "status", "0")) {
            if (n(user, "role") != 1 || s(e, "teacherId").equals(s(user, "id"))) {
                list.add(e);
            }
        }
        return list;
    }

    /** Unread messages to a user, optionally only from one sender and/or in one class level. */
    static int unread(StubServer s, String userId, String from, String level) {
        int count = 0;
        for (JsonObject m : s.where("msgs", "toUser", userId)) {
            if (!m.get("read").getAsBoolean() && (from == null || from.equals(s(m, "fromUser")))
                    && (level == null || level.equals(s(m, "level")))) {
                count++;
            }
        }
        return count;
    }

    /**
     * A contact row (TeacherStudentInfo / ChatUser): id, name, headImg; with a viewer also the last message
     * between them (msg, time) and the viewer's unread count from this person ("count", left out when 0).
     */
    static JsonObject contact(StubServer s, String userId, String viewer, String level) {
        JsonObject u = s.find("users", "id", userId);
        if (u == null) {
            return null;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", userId);
        c.addProperty("name", s(u, "name"));
        c.addProperty("headImg", s(u, "headImg"));
        if (viewer != null) {
            JsonObject last = null;
            for (JsonElement el : s.all("msgs")) {
                JsonObject m = el.getAsJsonObject();
                boolean between = userId.equals(s(m, "fromUser")) && viewer.equals(s(m, "toUser"))
                        || viewer.equals(s(m, "fromUser")) && userId.equals(s(m, "toUser"));
                if (between && (level == null || level.equals(s(m, "level"))) && (last == null || s(m, "time").compareTo(s(last, "time")) >= 0)) {
                    last = m;
                }
            }
            if (last != null) {
                int type = n(last, "type");
                c.addProperty("msg", type == 1 ? "[图片]" : type == 2 ? "[文件]" : s(last, "content"));
                c.addProperty("time", s(last, "time"));
            }
            int count = unread(s, viewer, userId, level);
            if (count > 0) {
                c.addProperty("count", String.valueOf(count));
            }
        }
        return c;
    }

    /** The notice line of the address book: the newest notice the user received, flag 1 while any is unread. */
    static JsonObject noticeHeader(StubServer s, String userId) {
        JsonObject newest = null;
        boolean unread = false;
        for (JsonElement el : s.all("bulletins")) {
            JsonObject b = el.getAsJsonObject();
            for (JsonElement rec : b.getAsJsonArray("receivers")) {
                if (userId.equals(s(rec.getAsJsonObject(), "userId"))) {
                    unread |= n(rec.getAsJsonObject(), "status") == 0;
                    if (newest == null || s(b, "gmtCreate").compareTo(s(newest, "gmtCreate")) > 0) {
                        newest = b;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", newest == null ? "暂无公告" : s(newest, "title"));
        o.addProperty("flag", unread ? 1 : 0);
        return o;
    }

    /** Days from today to the next exam day ("MM-dd", held every year). */
    static int daysToExam(String examDay) {
        Calendar today = Calendar.getInstance();
        Calendar exam = (Calendar) today.clone();
        exam.set(Calendar.MONTH, Integer.parseInt(examDay.substring(0, 2)) - 1);
        exam.set(Calendar.DAY_OF_MONTH, Integer.parseInt(examDay.substring(3)));
        if (exam.before(today)) {
            exam.add(Calendar.YEAR, 1);
        }
        return (int) ((exam.getTimeInMillis() - today.getTimeInMillis()) / 86400000L);
    }
}
