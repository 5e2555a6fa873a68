// Stand-in server, user and account paths: login, user info, captcha and SMS codes, password reset and changes,
// phone binding. Passwords are stored per user and never sent back.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

class UserApi {

    static final String[] LEVELS = {"高起专", "专升本", "高起本"};

    static String levelName(int level) {
        return level >= 0 && level < LEVELS.length ? LEVELS[level] : "";
    }

    static void register(StubServer s) {
        s.route("user/login", true, r -> {
            String account = r.need("phone", "请输入手机号/身份证号");
            JsonObject u = byAccount(s, account);
            if (u == null) {
                throw fail("用户不存在");
            }
            if (!s(u, "password").equals(r.p("password"))) {
                throw fail("密码错误");
            }
            if (r.p("pushid") != null) {
                u.addProperty("pushid", r.p("pushid"));
            }
            return view(s, u, -1, s.issueToken(u));
        });
        s.route("user/info", false, r -> view(s, r.user, r.i("level", -1), r.token));

        s.route("user/imgcode", true, r -> s.newCaptcha());
        s.route("user/smscode", true, r -> {
            String phone = phone(r.p("phone"));
            s.checkCaptcha(r.p("codeKey"), r.p("imgcode"));
            s.sendSms(phone);
            return null;
        });
        s.route("user/forgetpwd", true, r -> {
            String phone = phone(r.p("phone"));
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            s.checkCaptcha(r.p("codeKey"), r.p("imgcode"));
            s.checkSms(phone, r.p("code"));
            setPassword(u, r.p("password"));
            return view(s, u, -1, s.issueToken(u));
        });
        s.route("user/editpwd", false, r -> {
            String password = r.p("password");
            if (password != null && password.equals(s(r.user, "password"))) {
                throw fail("新密码不能与原密码相同");
            }
            setPassword(r.user, password);
            return null;
        });
        // Bind a phone after login (alertType 1), and on a second call with the same codes set the password.
        s.route("user/editinfo", false, r -> {
            String phone = phone(r.p("phone"));
            s.checkCaptcha(r.p("codeKey"), r.p("imgcode"));
            s.checkSms(phone, r.p("code"));
            if (!phone.equals(s(r.user, "phone"))) {
                changePhone(s, r.user, phone);
            }
            if (r.p("password") != null) {
                setPassword(r.user, r.p("password"));
            }
            return null;
        });
        s.route("user/bindphone", false, r -> {
            String phone = phone(r.p("phone"));
            if (phone.equals(s(r.user, "phone"))) {
                throw fail("新手机号与原手机号相同");
            }
            s.checkCaptcha(r.p("codeKey"), r.p("imgcode"));
            s.checkSms(phone, r.p("code"));
            changePhone(s, r.user, phone);
            return null;
        });
        s.route("user/changepwd", false, r -> {
            String phone = phone(r.p("phone"));
            if (!phone.equals(s(r.user, "phone"))) {
                throw fail("请使用当前账号绑定的手机号验证");
            }
            s.checkCaptcha(r.p("codeKey"), r.p("imgcode"));
            s.checkSms(phone, r.p("code"));
            setPassword(r.user, r.p("password"));
            return null;
        });
    }

    /** A user by phone or ID number (the login field takes either). */
    static JsonObject byAccount(StubServer s, String account) {
        for (JsonElement e : s.all("users")) {
            JsonObject u = e.getAsJsonObject();
            if (account.equals(s(u, "phone")) || account.equalsIgnoreCase(s(u, "idcardNo"))) {
                return u;
            }
        }
        return null;
    }

    static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone.trim();
    }

    static void setPassword(JsonObject u, String password) {
        if (password == null || password.trim().length() < 6 || password.trim().length() > 12) {
            throw fail("请输入6-12位新密码");
        }
        u.addProperty("password", password.trim());
        if (n(u, "alertType") == 2) {
            u.addProperty("alertType", 0);
        }
    }

    /** Moves the user (and their enrolment and admission records) to a phone no other account uses. */
    static void changePhone(StubServer s, JsonObject u, String phone) {
        JsonObject other = s.find("users", "phone", phone);
        if (other != null && other != u) {
            throw fail("该手机号已被其他账号绑定");
        }
        u.addProperty("phone", phone);
        if (n(u, "alertType") == 1) {
            u.addProperty("alertType", 0);
        }
        for (String c : new String[]{"enrolls", "admissions"}) {
            for (JsonObject o : s.where(c, "userId", s(u, "id"))) {
                o.addProperty("phone", phone);
            }
        }
    }

    /**
     * The UserInfo the app reads: the stored user without its password, for the given class level (-1 = the
     * user's current one). A student's enrolment at that level is both nested as "enroll" and flattened into the
     * top level (as the sign-up confirmation reads it); an admission at that level gives flag 1 and "admission",
     * an enrolment alone flag 0, none flag -1.
     */
    static JsonObject view(StubServer s, JsonObject u, int level, String token) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("pushid");
        if (level < 0) {
            level = n(u, "level");
        } else if (n(u, "role") == 0 || n(u, "role") == 4) {
            u.addProperty("level", level);
        }
        v.addProperty("level", level);
        v.addProperty("token", token);
        v.addProperty("flag", -1);
        JsonObject enroll = HomeApi.enrollOf(s, s(u, "id"), level);
        if (enroll != null) {
            JsonObject e = HomeApi.enrollView(s, enroll);
            for (String k : e.keySet()) {
                if (!k.equals("id") && !k.equals("userId")) {
                    v.add(k, e.get(k));
                }
            }
            v.addProperty("enrollId", s(enroll, "id"));
            v.add("enroll", e);
            v.addProperty("flag", 0);
            JsonObject adm = HomeApi.admissionOf(s, s(u, "id"), level);
            if (adm != null) {
                v.add("admission", adm.deepCopy());
                v.addProperty("flag", 1);
                for (String k : new String[]{"sno", "school", "classes", "studyForm"}) {
                    v.add(k, adm.get(k));
                }
            }
        }
        return v;
    }
}
