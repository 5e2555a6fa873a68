// Stand-in server, notice paths: a user's received notices (paged, read marks, hand-ins), publishing to chosen
// students, a publisher's notices with who received and read them, and the receiver pickers' lists (levels,
// categories, and the admitted students of a grade as school → level → category → major → student trees).
// A received notice's id is "<bulletin id>-<user id>" (the userBulletinId the app sends back).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

class NoticeApi {

    static void register(StubServer s) {
        for (JsonElement e : s.all("bulletins")) {
            String url = s(e.getAsJsonObject(), "attachment");
            if (url.endsWith(".pdf") && url.startsWith(s.fileUrl(""))) {
                String name = url.substring(s.fileUrl("").length());
                s.putFile(name, CourseApi.pdf(name, 2));
            }
        }
        s.route("bulletin/page", false, r -> {
            String input = r.p("input") == null ? "" : r.p("input").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : newestFirst(s)) {
                JsonObject rec = receiver(b, r.userId());
                if (rec != null && s(b, "title").contains(input)) {
                    rows.add(received(s, b, rec));
                }
            }
            return page(r, rows);
        });
        s.route("bulletin/detail", false, r -> {
            JsonObject[] br = mine(s, r);
            return received(s, br[0], br[1]);
        });
        s.route("bulletin/mark", false, r -> {
            mine(s, r)[1].addProperty("status", 1);
            return null;
        });
        s.route("bulletin/return", false, r -> {
            String profile = r.need("profile", "请选择要上传的文件");
            mine(s, r)[1].addProperty("profile", profile);
            return null;
        });
        s.route("bulletin/publish", false, r -> {
            int role = n(r.user, "role");
            if (role == 0 || role == 4) {
                throw fail("无发布权限");
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", s.nextId("bulletins"));
            b.addProperty("publisher", r.userId());
            b.addProperty("title", r.need("title", "请输入标题"));
            b.addProperty("content", r.need("content", "请输入内容"));
            b.addProperty("gmtCreate", StubServer.now());
            JsonArray imgs = new JsonArray();
            for (String img : (r.p("img") == null ? "" : r.p("img")).split(",")) {
                if (!img.trim().isEmpty()) {
                    imgs.add(img.trim());
                }
            }
            b.add("imgList", imgs);
            b.addProperty("attachment", r.p("attachment") == null ? "" : r.p("attachment"));
            JsonArray receivers = new JsonArray();
            for (String id : new LinkedHashSet<>(Arrays.asList(r.need("receiver", "请选择接收人").split(",")))) {
                if (s.find("users", "id", id) == null) {
                    throw fail("接收人不存在");
                }
                JsonObject rec = new JsonObject();
                rec.addProperty("userId", id);
                rec.addProperty("status", 0);
                receivers.add(rec);
            }
            b.add("receivers", receivers);
            s.all("bulletins").add(b);
            return null;
        });

        s.route("teacher/bulletin/page", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : newestFirst(s)) {
                if (s(b, "publisher").equals(r.userId())) {
                    rows.add(view(s, b, s(b, "id")));
                }
            }
            return page(r, rows);
        });
        s.route("teacher/bulletin/detail", false, r -> {
            JsonObject b = s.find("bulletins", "id", r.p("bulletinId"));
            if (b == null || !s(b, "publisher").equals(r.userId())) {
                throw fail("公告不存在");
            }
            JsonObject v = view(s, b, s(b, "id"));
            JsonArray receivers = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("receivers")) {
                JsonObject rec = new JsonObject();
                rec.addProperty("name", s(s.find("users", "id", s(e.getAsJsonObject(), "userId")), "name"));
                rec.addProperty("status", n(e.getAsJsonObject(), "status"));
                receivers.add(rec);
            }
            v.add("receivers", receivers);
            return v;
        });

        // The receiver pickers: the new one walks one tree (school/data), the older one asks level by level.
        s.route("school/data", false, r -> {
            JsonArray tree = new JsonArray();
            for (JsonObject[] a : admitted(s, r.p("yearId"))) {
                String id = s(a[1], "schoolId1");
                JsonObject node = child(tree, "levelList", id, s(a[0], "school"));
                id += "-" + n(a[0], "level");
                node = child(node.getAsJsonArray("levelList"), "levelList", id, UserApi.levelName(n(a[0], "level")));
                id += "-" + s(a[1], "categoryId");
                node = child(node.getAsJsonArray("levelList"), "levelList", id, s(a[0], "category"));
                id += "-" + s(a[1], "majorId1");
                node = child(node.getAsJsonArray("levelList"), "levelList", id, s(a[0], "major"));
                node.getAsJsonArray("levelList").add(HomeApi.contact(s, s(a[0], "userId"), null, null));
            }
            return tree;
        });
        s.route("level/list", false, r -> {
            JsonArray list = new JsonArray();
            for (int level = 0; level < UserApi.LEVELS.length; level++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", level);
                o.addProperty("level", level);
                o.addProperty("name", UserApi.LEVELS[level]);
                list.add(o);
            }
            return list;
        });
        s.route("category/list", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : s.where("enrolls", "level", r.p("level"))) {
                child(list, "majorList", s(e, "categoryId"), s(e, "category")).remove("majorList");
            }
            return list;
        });
        s.route("school/list", false, r -> {
            JsonArray tree = new JsonArray();
            for (JsonObject[] a : admitted(s, r.p("yearId"))) {
                if (s(a[0], "level").equals(r.p("level")) && s(a[1], "categoryId").equals(r.p("categoryId"))) {
                    JsonObject node = child(tree, "majorList", s(a[1], "schoolId1"), s(a[0], "school"));
                    node = child(node.getAsJsonArray("majorList"), "majorList", s(a[1], "majorId1"), s(a[0], "major"));
                    node.getAsJsonArray("majorList").add(HomeApi.contact(s, s(a[0], "userId"), null, null));
                }
            }
            return tree;
        });
    }

    static List<JsonObject> newestFirst(StubServer s) {
        List<JsonObject> list = new ArrayList<>();
        s.all("bulletins").forEach(e -> list.add(e.getAsJsonObject()));
        list.sort((a, b) -> s(b, "gmtCreate").compareTo(s(a, "gmtCreate")));
        return list;
    }

    static JsonObject receiver(JsonObject b, String userId) {
        for (JsonElement e : b == null ? new JsonArray() : b.getAsJsonArray("receivers")) {
            if (s(e.getAsJsonObject(), "userId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The notice and this user's receiver record named by userBulletinId; refused when it is not the user's. */
    static JsonObject[] mine(StubServer s, StubServer.Req r) {
        String[] ids = (r.p("userBulletinId") == null ? "" : r.p("userBulletinId")).split("-");
        JsonObject b = s.find("bulletins", "id", ids[0]);
        JsonObject rec = ids.length == 2 && ids[1].equals(r.userId()) ? receiver(b, ids[1]) : null;
        if (rec == null) {
            throw fail("公告不存在");
        }
        return new JsonObject[]{b, rec};
    }

    /** A notice as the app reads it (Notice): the publisher's name in place of the id. */
    static JsonObject view(StubServer s, JsonObject b, String id) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("title", s(b, "title"));
        v.addProperty("content", s(b, "content"));
        v.addProperty("gmtCreate", s(b, "gmtCreate"));
        v.addProperty("publisher", s(s.find("users", "id", s(b, "publisher")), "name"));
        v.add("imgList", b.get("imgList"));
        v.addProperty("attachment", s(b, "attachment"));
        return v;
    }

    /** A received notice as the notice screens read it (its id is "<notice id>-<user id>"). */
    static JsonObject received(StubServer s, JsonObject b, JsonObject rec) {
        JsonObject v = view(s, b, s(b, "id") + "-" + s(rec, "userId"));
        v.addProperty("status", n(rec, "status"));
        v.addProperty("profile", s(rec, "profile"));
        return v;
    }

    /** One page of rows as the app reads it (HttpListResult: records), by pageNumber and pageSize; total = all rows. */
    static JsonObject page(StubServer.Req r, List<JsonObject> rows) {
        int size = r.i("pageSize", 20);
        int from = (r.i("pageNumber", 1) - 1) * size;
        JsonArray records = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(rows.size(), from + size); i++) {
            records.add(rows.get(i));
        }
        r.total = rows.size();
        JsonObject o = new JsonObject();
        o.add("records", records);
        return o;
    }

    /** The students admitted in a grade, each as {admission, the enrolment it came from (school, category, major ids)}. */
    static List<JsonObject[]> admitted(StubServer s, String gradeId) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonObject a : s.where("admissions", "gradeId", gradeId)) {
            JsonObject e = HomeApi.enrollOf(s, s(a, "userId"), n(a, "level"));
            list.add(new JsonObject[]{a, e == null ? new JsonObject() : e});
        }
        return list;
    }

    /** The node with this id in a list of nodes, added (with an empty child list under key) when missing. */
    static JsonObject child(JsonArray list, String key, String id, String name) {
        for (JsonElement e : list) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.add(key, new JsonArray());
        list.add(o);
        return o;
    }
}
