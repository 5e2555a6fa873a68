// Stand-in server, audit paths: teachers' QR codes (drawn with zxing at start), the audit list, detail and check
// (pass, or refuse with a reason), a refused student's own enrolment and its edit (back to waiting for audit),
// and the questionnaire (answers stored, the user's mark set so the home screen no longer asks).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.n;
import static server.StubServer.s;

class AuditApi {

    /** Fields a student may not change by editing an enrolment. */
    static final List<String> KEPT = Arrays.asList("id", "userId", "teacherId", "status", "reason", "gmtCreate");

    static void register(StubServer s) {
        // A teacher's QR code holds the teacher's id, which ScanActivity sends as teacher/info's teacherId.
        for (JsonElement el : s.all("users")) {
            JsonObject u = el.getAsJsonObject();
            if (n(u, "role") >= 1 && n(u, "role") <= 3) {
                s.putFile("qr_" + s(u, "id") + ".png", qr(s(u, "id")));
            }
        }

        s.route("teacher/enroll/list", false, r -> {
            auditor(r.user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement el : s.all("enrolls")) {
                JsonObject e = el.getAsJsonObject();
                if (n(e, "status") <= 2 && audits(r.user, e)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(e, "id"));
                    o.addProperty("name", s(e, "name"));
                    o.addProperty("level", UserApi.levelName(n(e, "level")));
                    o.addProperty("school", s(e, "school1"));
                    o.addProperty("gmtCreate", s(e, "gmtCreate"));
                    o.addProperty("status", n(e, "status"));
                    rows.add(o);
                }
            }
            rows.sort((a, b) -> s(b, "gmtCreate").compareTo(s(a, "gmtCreate")));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return list;
        });
        s.route("teacher/enroll/detail", false, r -> HomeApi.enrollView(s, audited(s, r.user, r.p("enrollId"))));
        s.route("teacher/enroll/check", false, r -> {
            JsonObject e = audited(s, r.user, r.p("enrollId"));
            int status = r.i("status", -1);
            if (n(e, "status") != 0) {
                throw fail("该报名已审核");
            }
            if (status != 1 && status != 2) {
                throw fail("审核结果无效");
            }
            e.addProperty("reason", status == 2 ? r.need("reason", "请输入不通过理由") : "");
            e.addProperty("status", status);
            return null;
        });

        s.route("user/enroll/detail", false, r -> {
            JsonObject e = s.find("enrolls", "id", r.p("enrollId"));
            if (e == null || !s(e, "userId").equals(r.userId())) {
                throw fail("报名信息不存在");
            }
            return HomeApi.enrollView(s, e);
        });
        // The body has no id: the enrolment edited is the student's refused one (at the current class first).
        s.route("user/enroll/edit", false, r -> {
            JsonObject e = null;
            for (JsonObject o : s.where("enrolls", "userId", r.userId())) {
                if (n(o, "status") == 2 && (e == null || n(o, "level") == n(r.user, "level"))) {
                    e = o;
                }
            }
            if (e == null) {
                throw fail("没有需要修改的报名信息");
            }
            for (String k : new String[]{"name", "idcardNo", "eduLevel", "place", "category", "school1", "major1"}) {
                r.need(k, "报名信息不完整，请补充后再提交");
            }
            JsonObject other = HomeApi.enrollOf(s, r.userId(), r.i("level", -1));
            if (UserApi.levelName(r.i("level", -1)).isEmpty() || other != null && other != e) {
                throw fail("请选择未报名的报考层次");
            }
            for (String k : r.body.keySet()) {
                if (e.has(k) && !KEPT.contains(k)) {
                    e.add(k, r.body.get(k));
                }
            }
            e.addProperty("status", 0);
            e.addProperty("reason", "");
            return null;
        });

        s.route("questionnaire", false, r -> s.all("questions"));
        s.route("questionnaire/submit", false, r -> {
            JsonArray given = r.body.has("list") ? r.body.getAsJsonArray("list") : new JsonArray();
            List<JsonObject> answers = new ArrayList<>();
            for (JsonElement q : s.all("questions")) {
                String title = s(q.getAsJsonObject(), "title");
                JsonObject a = null;
                for (JsonElement g : given) {
                    if (title.equals(s(g.getAsJsonObject(), "question")) && !s(g.getAsJsonObject(), "answer").trim().isEmpty()) {
                        a = new JsonObject();
                        a.addProperty("userId", r.userId());
                        a.addProperty("question", title);
                        a.addProperty("answer", s(g.getAsJsonObject(), "answer").trim());
                        a.addProperty("time", StubServer.now());
                    }
                }
                if (a == null) {
                    throw fail("请完成问卷调查");
                }
                answers.add(a);
            }
            answers.forEach(s.all("questionAnswers")::add);
            r.user.addProperty("mark", 1);
            return null;
        });
    }

    static void auditor(JsonObject user) {
        if (n(user, "role") < 1 || n(user, "role") > 3) {
            throw fail("无审核权限");
        }
    }

    /** An enrolment teacher audits his own students' enrolments; the others (academic affairs, principal) all. */
    static boolean audits(JsonObject user, JsonObject e) {
        return n(user, "role") != 1 || s(e, "teacherId").equals(s(user, "id"));
    }

    static JsonObject audited(StubServer s, JsonObject user, String enrollId) {
        auditor(user);
        JsonObject e = s.find("enrolls", "id", enrollId);
        if (e == null || !audits(user, e)) {
            throw fail("报名信息不存在");
        }
        return e;
    }

    /** A QR code PNG of the text: black modules on white with a quiet zone. */
    static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return StubServer.png(img);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
