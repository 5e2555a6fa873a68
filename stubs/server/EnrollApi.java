// Stand-in server, enrolment paths: the teacher named by a QR code, the registration check, the ID-card reading,
// the identity check (describe/verify/token, and rpverify/check for the RPVerify stand-in), the sign-up form's
// choices (exam places, levels, categories, schools and majors), the consent letter, and storing an enrolment
// (a student's own, a teacher's entry, a re-signed consent letter).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

class EnrollApi {

    /** The form fields an enrolment keeps (SubmitSignUpResult as the app sends it). */
    static final String[] FORM = {"level", "name", "sex", "nation", "bornDate", "idcardNo", "idcardImg", "address", "eduLevel",
            "examType", "place", "placeId", "category", "categoryId", "school1", "major1", "schoolId1", "majorId1",
            "school2", "major2", "schoolId2", "majorId2", "school3", "major3", "schoolId3", "majorId3", "signImg"};

    static void register(StubServer s) {
        Set<String> verifyTokens = new HashSet<>();

        s.route("teacher/info", true, r -> {
            JsonObject t = s.find("users", "id", r.p("teacherId"));
            if (t == null || n(t, "role") < 1 || n(t, "role") > 3) {
                throw fail("无效的二维码，请扫描老师的二维码");
            }
            return HomeApi.contact(s, s(t, "id"), null, null);
        });
        s.route("register/check", true, r -> {
            String phone = UserApi.phone(r.p("phone"));
            s.checkCaptcha(r.p("codeKey"), r.p("imgcode"));
            s.checkSms(phone, r.p("code"));
            JsonObject owner = s.find("users", "phone", phone);
            if (owner != null && owner != r.user) {
                throw fail("该手机号已注册");
            }
            String password = r.p("password");
            if (password == null || password.trim().length() < 6 || password.trim().length() > 12) {
                throw fail("请输入6-12位密码");
            }
            return null;
        });
        // OCR stand-in: the ID-card reading service can't be rebuilt, so nothing is read from the picture. The upload
        // must be a file this server stores; a logged-in student gets their own stored identity, anyone else a fixed
        // plausible person whose ID number's sequence digits come from the file's bytes (one photo, one person).
        s.route("ocr/idcard", true, r -> {
            String url = r.p("idcardUrl");
            byte[] file = url == null || !url.startsWith(s.fileUrl("")) ? null : s.file(url.substring(s.fileUrl("").length()));
            if (file == null) {
                throw fail("身份证照片识别失败，请重新上传");
            }
            JsonObject o = new JsonObject();
            if (r.user != null && n(r.user, "role") == 0) {
                JsonObject e = s.where("enrolls", "userId", r.userId()).stream().findFirst().orElse(new JsonObject());
                for (String k : new String[]{"name", "sex", "nation", "bornDate", "address"}) {
                    o.addProperty(k, s(e, k).isEmpty() ? s(r.user, k) : s(e, k));
                }
                o.addProperty("number", s(r.user, "idcardNo"));
                return o;
            }
            String id = String.format("44010619980516%03d", Math.floorMod(Arrays.hashCode(file), 500) * 2);
            o.addProperty("name", "林小雨");
            o.addProperty("sex", "女");
            o.addProperty("nation", "汉族");
            o.addProperty("bornDate", "1998-05-16");
            o.addProperty("number", id + checkDigit(id));
            o.addProperty("address", "广东省广州市天河区体育西路18号");
            return o;
        });
        s.route("describe/verify/token", true, r -> {
            String name = r.p("name");
            String number = r.p("number");
            if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,15}") || number == null || !number.matches("\\d{17}[\\dXx]")) {
                throw fail("姓名或身份证号格式不正确");
            }
            String token = "rp" + Long.toHexString(StubServer.RANDOM.nextLong());
            verifyTokens.add(token);
            return HomeApi.one("token", token);
        });
        s.plainRoute("rpverify/check", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("pass", verifyTokens.contains(r.p("token")));
            return o;
        });

        s.route("enroll/place", true, r -> s.all("places"));
        // Levels 0-2 (高起专, 专升本, 高起本): flag 1 where the student with this phone has no enrolment yet.
        s.route("enroll/level", true, r -> {
            JsonObject u = r.p("phone") == null || r.p("phone").isEmpty() ? null : s.find("users", "phone", r.p("phone"));
            JsonArray list = new JsonArray();
            for (int level = 0; level < UserApi.LEVELS.length; level++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", level);
                o.addProperty("name", UserApi.levelName(level));
                // a level is taken by another enrolment; the one being edited keeps its own open
                JsonObject e = u == null ? null : HomeApi.enrollOf(s, s(u, "id"), level);
                o.addProperty("flag", e != null && !s(e, "id").equals(r.p("enrollId")) ? 0 : 1);
                list.add(o);
            }
            return list;
        });
        // Categories that some school offers a major of at this level.
        s.route("enroll/category", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : s.all("categories")) {
                if (schools(s, n(c.getAsJsonObject(), "id"), r.i("level", -1), "").size() > 0) {
                    list.add(c);
                }
            }
            return list;
        });
        s.route("enroll/school", true, r -> schools(s, r.i("categoryId", 0), r.i("level", -1), r.p("input")));
        s.route("enroll/notice", true, r -> informBook(s, r.i("level", -1), s.find("schools", "id", r.p("schoolId"))));
        s.route("notice/get", false, r -> {
            JsonObject e = HomeApi.enrollOf(s, r.userId(), r.i("level", -1));
            if (e == null) {
                throw fail("未找到报名信息");
            }
            return informBook(s, n(e, "level"), s.find("schools", "id", s(e, "schoolId1")));
        });

        // A student's sign-up: a guest registers (the phone and password of step 1 make the account); a logged-in
        // student adds a level, or confirms the enrolment a teacher entered (enrollId).
        s.route("enroll/submit", true, r -> {
            JsonObject form = r.body;
            r.need("signImg", "请先签名");
            JsonObject u = r.user;
            JsonObject e = u == null ? null : s.find("enrolls", "id", r.p("enrollId"));
            if (e != null && !s(e, "userId").equals(r.userId())) {
                throw fail("报名信息不存在");
            }
            JsonObject teacher = s.find("users", "id", r.p("teacherId"));
            if (teacher == null || n(teacher, "role") < 1 || n(teacher, "role") > 3) {
                throw fail("请扫描老师的二维码报名");
            }
            int level = checkForm(s, r, e == null ? u : null);
            if (u == null) {
                String phone = UserApi.phone(r.p("phone"));
                if (s.find("users", "phone", phone) != null) {
                    throw fail("该手机号已注册");
                }
                u = newStudent(s, form, phone);
                UserApi.setPassword(u, r.p("password"));
            } else if (e != null) {
                if (!s(u, "phone").equals(r.p("phone"))) {
                    UserApi.changePhone(s, u, UserApi.phone(r.p("phone")));
                }
                UserApi.setPassword(u, r.p("password"));
                u.addProperty("stuConfirmStatus", 1);
            }
            if (e == null) {
                e = newEnroll(s, u, s(teacher, "id"));
            }
            fill(e, form, s(u, "phone"));
            // A new student logs in afterwards: no user for the app to hold until then.
            return r.user == null ? null : UserApi.view(s, u, level, r.token);
        });
        // A teacher enters a student's sign-up: the student (found by ID number, else made with the last six
        // characters of it as password) confirms it at the next login.
        s.route("enroll/addEnroll", false, r -> {
            if (n(r.user, "role") < 1 || n(r.user, "role") > 3) {
                throw fail("无录入权限");
            }
            JsonObject u = UserApi.byAccount(s, r.need("idcardNo", "请上传身份证照片"));
            int level = checkForm(s, r, u);
            if (u == null) {
                u = newStudent(s, r.body, "");
                u.addProperty("password", s(u, "idcardNo").substring(12));
            }
            u.addProperty("stuConfirmStatus", 0);
            fill(newEnroll(s, u, r.userId()), r.body, s(u, "phone"));
            return UserApi.view(s, u, level, null);
        });
        // Re-signing the consent letter (enrolment status 3) puts the enrolment back to passed.
        s.route("notice/update", false, r -> {
            JsonObject e = HomeApi.enrollOf(s, r.userId(), r.i("level", -1));
            if (e == null || n(e, "status") != 3) {
                throw fail("无需重新签署告知书");
            }
            e.addProperty("signImg", r.need("signImg", "请先签名"));
            e.addProperty("status", 1);
            return null;
        });
    }

    /** Refuses an incomplete form, or a level the student already has an enrolment at; the level. */
    static int checkForm(StubServer s, StubServer.Req r, JsonObject student) {
        for (String k : new String[]{"name", "idcardNo", "eduLevel", "place", "category", "school1", "major1"}) {
            r.need(k, "报名信息不完整，请补充后再提交");
        }
        int level = r.i("level", -1);
        if (level < 0 || level >= UserApi.LEVELS.length) {
            throw fail("请选择报考层次");
        }
        if (student != null && HomeApi.enrollOf(s, s(student, "id"), level) != null) {
            throw fail("已报名" + UserApi.levelName(level) + "，请勿重复报名");
        }
        return level;
    }

    static JsonObject newStudent(StubServer s, JsonObject form, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", s.nextId("users"));
        u.addProperty("name", s(form, "name"));
        u.addProperty("phone", phone);
        u.addProperty("idcardNo", s(form, "idcardNo"));
        u.addProperty("role", 0);
        u.addProperty("sex", s(form, "sex"));
        u.addProperty("headImg", s.fileUrl("女".equals(s(form, "sex")) ? "avatar_girl.png" : "avatar_boy.png"));
        u.addProperty("alertType", 0);
        u.addProperty("stuConfirmStatus", 1);
        u.addProperty("mark", 0);
        s.all("users").add(u);
        return u;
    }

    static JsonObject newEnroll(StubServer s, JsonObject u, String teacherId) {
        JsonObject e = new JsonObject();
        e.addProperty("id", s.nextId("enrolls"));
        e.addProperty("userId", s(u, "id"));
        e.addProperty("teacherId", teacherId);
        e.addProperty("status", 0);
        e.addProperty("reason", "");
        e.addProperty("gmtCreate", StubServer.now());
        s.all("enrolls").add(e);
        return e;
    }

    static void fill(JsonObject e, JsonObject form, String phone) {
        for (String k : FORM) {
            if (form.has(k)) {
                e.add(k, form.get(k));
            }
        }
        e.addProperty("phone", phone);
    }

    /** Schools (name containing input, if any) with their majors of this category and level; none without such. */
    static JsonArray schools(StubServer s, int categoryId, int level, String input) {
        JsonArray list = new JsonArray();
        for (JsonElement el : s.all("schools")) {
            JsonObject school = el.getAsJsonObject();
            JsonArray majors = new JsonArray();
            for (JsonElement el2 : school.getAsJsonArray("majors")) {
                JsonObject m = el2.getAsJsonObject();
                if (n(m, "level") == level && n(m, "categoryId") == categoryId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", n(m, "id"));
                    o.addProperty("name", s(m, "name"));
                    majors.add(o);
                }
            }
            if (majors.size() > 0 && (input == null || s(school, "name").contains(input.trim()))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", n(school, "id"));
                o.addProperty("name", s(school, "name"));
                o.add("majorList", majors);
                list.add(o);
            }
        }
        return list;
    }

    /** The consent letter for a level and school: the stored text with both filled in, and its tick boxes. */
    static JsonObject informBook(StubServer s, int level, JsonObject school) {
        if (school == null || UserApi.levelName(level).isEmpty()) {
            throw fail("请先选择报考层次和院校");
        }
        JsonObject book = s.all("informBooks").get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("content", s(book, "content").replace("{level}", UserApi.levelName(level)).replace("{school}", s(school, "name")));
        o.add("protocols", book.get("protocols"));
        return o;
    }

    /** The last character of an 18-character ID number (ISO 7064 MOD 11-2) for its first 17 digits. */
    static char checkDigit(String id17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11);
    }
}
