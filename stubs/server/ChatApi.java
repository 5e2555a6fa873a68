// Stand-in server, contacts and chat paths: a grade's admitted students as a tree (student/data: school → level →
// category → major → student), a student's profile, one-to-one chats (opening one marks the peer's messages read; older
// messages page back from the newest), sending text, image and file messages, marking a file downloaded, and the
// contact/notice search with each user's search history.
// A chat's id is its two user ids in order ("1001-2002"); a message between a student and a teacher carries the
// student's class level, so a student's chats and unread counts are per level.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

class ChatApi {

    static void register(StubServer s) {
        s.route("student/data", false, r -> {
            staffOnly(r);
            JsonArray tree = new JsonArray();
            for (JsonObject[] a : NoticeApi.admitted(s, r.p("yearId"))) {
                JsonObject node = NoticeApi.child(tree, "levelList", s(a[1], "schoolId1"), s(a[0], "school"));
                node = NoticeApi.child(node.getAsJsonArray("levelList"), "levelList", s(a[0], "level"), UserApi.levelName(n(a[0], "level")));
                node = NoticeApi.child(node.getAsJsonArray("levelList"), "levelList", s(a[1], "categoryId"), s(a[0], "category"));
                node = NoticeApi.child(node.getAsJsonArray("levelList"), "levelList", s(a[1], "majorId1"), s(a[0], "major"));
                node.getAsJsonArray("levelList").add(HomeApi.contact(s, s(a[0], "userId"), null, null));
            }
            return tree;
        });
        // The profile of a student named by the id the student lists give (the student's user id).
        s.route("student/info", false, r -> {
            JsonObject u = s.find("users", "id", r.p("enrollId"));
            if (u == null || n(u, "role") != 0 && n(u, "role") != 4) {
                throw fail("学生不存在");
            }
            JsonObject v = UserApi.view(s, u, -1, null);
            v.remove("token");
            JsonObject adm = HomeApi.admissionOf(s, s(u, "id"), n(u, "level"));
            String[] teachers = {s(v, "teacherId"), s(adm, "teacherId")};
            for (int i = 0; i < 2; i++) {
                v.addProperty("teacherId" + (i + 1), teachers[i]);
                v.addProperty("teacher" + (i + 1), s(s.find("users", "id", teachers[i]), "name"));
            }
            v.addProperty("status", adm == null ? 0 : 1);
            return v;
        });

        s.route("chat/open", false, r -> {
            JsonObject peer = peer(s, r);
            for (JsonObject m : between(s, r.userId(), s(peer, "id"), r.p("level"))) {
                if (s(m, "toUser").equals(r.userId())) {
                    m.addProperty("read", true);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", chatId(r.userId(), s(peer, "id")));
            o.addProperty("fromUser", r.userId());
            o.addProperty("toUser", s(peer, "id"));
            o.addProperty("name", s(peer, "name"));
            o.addProperty("phone", s(peer, "phone"));
            o.add("msgList", page(s, r, s(peer, "id"), 1, 20));
            return o;
        });
        s.route("msg/page", false, r -> {
            JsonObject peer = peer(s, r);
            JsonObject o = new JsonObject();
            o.add("records", page(s, r, s(peer, "id"), r.i("pageNumber", 1), r.i("pageSize", 20)));
            return o;
        });
        s.route("msg/send", false, r -> {
            JsonObject peer = peer(s, r);
            if (!chatId(r.userId(), s(peer, "id")).equals(r.p("chatId"))) {
                throw fail("会话不存在");
            }
            int type = r.i("type", 0);
            String content = r.need("content", type == 0 ? "请输入消息内容" : "文件上传失败");
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId("msgs"));
            m.addProperty("fromUser", r.userId());
            m.addProperty("toUser", s(peer, "id"));
            m.addProperty("type", type);
            m.addProperty("content", content);
            m.addProperty("fileSize", type == 2 ? r.i("fileSize", 0) : 0);
            m.addProperty("time", StubServer.now());
            m.addProperty("read", false);
            JsonObject student = isStudent(r.user) ? r.user : isStudent(peer) ? peer : null;
            if (student != null) {
                m.addProperty("level", r.i("level", n(student, "level")));
            }
            s.all("msgs").add(m);
            return null;
        });
        s.route("msg/file/mark", false, r -> {
            JsonObject m = s.find("msgs", "id", r.p("msgId"));
            if (m == null || n(m, "type") != 2 || !s(m, "toUser").equals(r.userId()) && !s(m, "fromUser").equals(r.userId())) {
                throw fail("文件不存在");
            }
            m.addProperty("fileStatus", 1);
            return null;
        });

        s.route("contact/search", false, r -> {
            String input = r.need("input", "请输入搜索内容");
            remember(s, r.userId(), input);
            JsonArray notices = new JsonArray();
            for (JsonObject b : NoticeApi.newestFirst(s)) {
                JsonObject rec = NoticeApi.receiver(b, r.userId());
                if (rec != null && s(b, "title").contains(input)) {
                    notices.add(NoticeApi.received(s, b, rec));
                }
            }
            JsonObject o = new JsonObject();
            o.add("userList", contacts(s, r.user, input));
            o.add("bulletinList", notices);
            return o;
        });
        s.route("search/history", false, r -> history(s, r.userId()).getAsJsonArray("words"));
        s.route("search/history/del", false, r -> {
            history(s, r.userId()).add("words", new JsonArray());
            return null;
        });
    }

    static boolean isStudent(JsonObject u) {
        return n(u, "role") == 0 || n(u, "role") == 4;
    }

    static void staffOnly(StubServer.Req r) {
        if (isStudent(r.user)) {
            throw fail("无权限查看");
        }
    }

    static String chatId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "-" + b : b + "-" + a;
    }

    /** The other user (toUser) of a chat of the logged-in user (fromUser). */
    static JsonObject peer(StubServer s, StubServer.Req r) {
        if (!r.userId().equals(r.p("fromUser"))) {
            throw fail("无权限");
        }
        JsonObject peer = s.find("users", "id", r.p("toUser"));
        if (peer == null || peer == r.user) {
            throw fail("用户不存在");
        }
        return peer;
    }

    /** Messages between two users, oldest first; with a level, only that class level's. */
    static List<JsonObject> between(StubServer s, String a, String b, String level) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.all("msgs")) {
            JsonObject m = e.getAsJsonObject();
            if (chatId(a, b).equals(chatId(s(m, "fromUser"), s(m, "toUser"))) && (level == null || level.equals(s(m, "level")))) {
                list.add(m);
            }
        }
        list.sort((x, y) -> s(x, "time").equals(s(y, "time")) ? Long.compare(Long.parseLong(s(x, "id")), Long.parseLong(s(y, "id")))
                : s(x, "time").compareTo(s(y, "time")));
        return list;
    }

    /** Page n (1 = the newest messages) of a chat as the viewer reads it, oldest first; total is all messages. */
    static JsonArray page(StubServer s, StubServer.Req r, String peer, int number, int size) {
        List<JsonObject> all = between(s, r.userId(), peer, r.p("level"));
        Collections.reverse(all);
        JsonArray records = new JsonArray();
        for (int i = Math.min(number * size, all.size()) - 1; i >= Math.max((number - 1) * size, 0); i--) {
            JsonObject m = all.get(i);
            JsonObject from = s.find("users", "id", s(m, "fromUser"));
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "type", "content", "fileSize", "fileStatus", "time"}) {
                if (m.has(k)) {
                    v.add(k, m.get(k));
                }
            }
            v.addProperty("name", s(from, "name"));
            v.addProperty("headImg", s(from, "headImg"));
            v.addProperty("role", s(from, "id").equals(r.userId()) ? 0 : 1);
            records.add(v);
        }
        r.total = all.size();
        return records;
    }

    /**
     * The people a user finds by name, as contact rows with flag 1 when a chat may be opened: a student their
     * teachers (chat) and classmates; a teacher or principal every other teacher (chat with academic-affairs teachers
     * and other roles, as the address book allows) and every student (chat, except for the principal).
     */
    static JsonArray contacts(StubServer s, JsonObject me, String input) {
        JsonObject e = HomeApi.enrollOf(s, s(me, "id"), n(me, "level"));
        JsonObject adm = HomeApi.admissionOf(s, s(me, "id"), n(me, "level"));
        JsonArray rows = new JsonArray();
        for (JsonElement el : s.all("users")) {
            JsonObject u = el.getAsJsonObject();
            int role = n(u, "role");
            Boolean chat;
            if (u == me || !s(u, "name").contains(input)) {
                chat = null;
            } else if (!isStudent(me)) {
                chat = isStudent(u) ? n(me, "role") != 3 : role == 2 || role != n(me, "role");
            } else if (s(u, "id").equals(s(e, "teacherId")) || s(u, "id").equals(s(adm, "teacherId"))) {
                chat = true;
            } else {
                JsonObject other = adm == null ? null : HomeApi.admissionOf(s, s(u, "id"), n(adm, "level"));
                chat = other != null && s(other, "classes").equals(s(adm, "classes")) ? false : null;
            }
            if (chat != null) {
                JsonObject row = HomeApi.contact(s, s(u, "id"), null, null);
                row.addProperty("flag", chat ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's search history record (the words, newest first), added when missing. */
    static JsonObject history(StubServer s, String userId) {
        JsonObject h = s.find("searchHistory", "userId", userId);
        if (h == null) {
            h = new JsonObject();
            h.addProperty("userId", userId);
            h.add("words", new JsonArray());
            s.all("searchHistory").add(h);
        }
        return h;
    }

    /** Puts a searched word first in the user's history (once), keeping the ten newest. */
    static void remember(StubServer s, String userId, String word) {
        JsonArray words = history(s, userId).getAsJsonArray("words");
        JsonArray kept = new JsonArray();
        kept.add(word);
        for (JsonElement w : words) {
            if (!w.getAsString().equals(word) && kept.size() < 10) {
                kept.add(w);
            }
        }
        history(s, userId).add("words", kept);
    }
}
