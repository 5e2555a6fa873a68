/*
 * Walks the sign-up flows end to end under Robolectric: a teacher's QR code picked or handed to
 * the scanner, the multi-step SignUpActivity form (account, ID photo, study details), the
 * confirmation screen, the consent letter and the signature pad. It then reads the stub server's
 * users and enrolls records to check what was stored. The static helpers are shared step drivers,
 * called in the form's own order: account, ID photo, study details, then verify and sign. Most
 * waits poll with waitFor because captchas, SMS codes, uploads and list loads arrive
 * asynchronously. Later tests reroute server endpoints or pass hand-built forms to reach error and
 * edge paths.
 */
package com.dc.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.ui.activity.InformBookActivity;
import com.dc.study.ui.activity.LoginActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.NewPaintActivity;
import com.dc.study.ui.activity.ScanActivity;
import com.dc.study.ui.activity.SignUpActivity;
import com.dc.study.ui.activity.SureSignUpInfoActivity;
import com.welrovio.uilib.widget.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * Jobs 11-14 and 17: sign-up by a teacher's QR code (as a new user, and again as a student), confirming a
 * teacher's entry, the teacher's entry, re-signing the consent letter; then the rules these rest on.
 */
public class EnrollTest extends AppTest {

    @Test
    public void job11RegisterAndSignUpByQrCode() throws Exception {
        grant();
        MainActivity main = open(MainActivity.class, null);
        LoginActivity login = open(LoginActivity.class, null);
        tap(login.findViewById(R.id.tvRegister));
        ScanActivity scan = follow(login);
        tap(scan.findViewById(R.id.tvPhoto));
        // The QR image goes through the photo picker rather than the camera, so the scanner
        // decodes a real PNG holding the code 2001.
        pick(scan, qr("2001"));
        SignUpActivity signUp = next(scan);
        assertEquals("周建国", text(signUp, R.id.tvTeacher));
        accountStep(signUp, "13700137000", "abc12345");
        idStep(signUp);
        assertEquals("林小雨", text(signUp, R.id.tvName));
        // Education and level radio buttons, category, exam place and first school with its major;
        // the confirmation screen then shows the place built from the three list picks.
        formStep(signUp, R.id.rbZK, R.id.rbZSB, "理工类", "广东开放", "计算机科学与技术");
        SureSignUpInfoActivity sure = next(signUp);
        assertEquals("广东省广州市天河区", text(sure, R.id.tvChooseAddress));
        assertEquals("专升本", text(sure, R.id.tvLevel));
        verifyAndSign(sure);
        // After signing, the sign-up and login screens close, and the main screen stays open once
        // network work settles.
        assertTrue(signUp.isFinishing() && login.isFinishing());
        idleNetwork();
        assertFalse(main.isFinishing());

        JsonObject u = server.find("users", "phone", "13700137000");
        JsonObject e = server.find("enrolls", "userId", u.get("id").getAsString());
        assertEquals("广东开放大学", e.get("school1").getAsString());
        // The signature is stored as an upload under the server's files/ path, and the new account
        // logs in with the password set in the account step.
        assertTrue(e.get("signImg").getAsString().startsWith(server.baseUrl() + "files/"));
        assertEquals(u.get("id").getAsString(), login("13700137000", "abc12345").getId());
        assertEquals(Arrays.asList("专升本 · 广东开放大学"), homeClasses(1));
    }

    @Test
    public void job12StudentSignsUpAgain() throws Exception {
        grant();
        login("13800138001", "zx123456");
        MainActivity main = open(MainActivity.class, null);
        // A logged-in student starts from the main screen's entry; the scanner first shows a
        // dialog confirmed through its yes view, and the code is then handed straight to
        // onResultCallback instead of decoding an image.
        tap(main.findViewById(R.id.ivAdultTestInto));
        ScanActivity scan = follow(main);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvYes));
        scan.onResultCallback("2001");
        SignUpActivity signUp = next(scan);
        // An existing student has no account step, so the button already reads submit-and-next and
        // the ID step comes first.
        assertEquals("提交并进入下一步", text(signUp, R.id.btnOperation));
        idStep(signUp);
        assertEquals("440106199503151238", text(signUp, R.id.tvIdNumber));
        tap(signUp.findViewById(R.id.btnOperation));
        // Once the ID step is submitted, the two level buttons this student cannot choose are
        // disabled; waiting for both keeps the form from being filled before the server's answer
        // is applied.
        waitFor(() -> !signUp.findViewById(R.id.rbZSB).isEnabled() && !signUp.findViewById(R.id.rbGQZ).isEnabled());
        formStep(signUp, R.id.rbGZ, R.id.rbGQB, "理工类", "华南师范", "数学与应用数学");
        verifyAndSign(next(signUp));
        assertTrue(scan.isFinishing() && signUp.isFinishing());
        // The new class is listed after the two the account already had.
        assertEquals(Arrays.asList("专升本 · 广东开放大学", "高起专 · 广州城市职业学院", "高起本 · 华南师范大学"), homeClasses(3));
    }

    @Test
    public void job13StudentConfirmsTeachersEntry() throws Exception {
        grant();
        LoginActivity login = open(LoginActivity.class, null);
        // Logging in with the initial password opens the sign-up screen instead of main, where the
        // student sets a new password in the account step.
        type(login, R.id.etPhone, "13800138004");
        type(login, R.id.etPwd, "285620");
        tap(login.findViewById(R.id.btnLogin));
        SignUpActivity signUp = next(login);
        accountStep(signUp, "13800138004", "cj654321");
        SureSignUpInfoActivity sure = next(signUp);
        assertEquals("陈静", text(sure, R.id.tvName));
        assertEquals("计算机应用技术", text(sure, R.id.tvZhuanYeOne));
        // Choosing to change returns to the form prefilled from the teacher's entry; only the
        // second school and major are added before submitting again.
        tap(sure.findViewById(R.id.tvReturnChange));
        SignUpActivity edit = follow(sure);
        assertEquals("广州城市职业学院", text(edit, R.id.etYuanXiaoOne));
        chooseSchool(edit, R.id.etYuanXiaoTwo, "广东开放", "计算机网络技术");
        tap(edit.findViewById(R.id.btnOperation));
        SureSignUpInfoActivity sure2 = next(edit);
        assertEquals("广东开放大学", text(sure2, R.id.tvYuanXiaoTwoValue));
        verifyAndSign(sure2);
        assertTrue(signUp.isFinishing() && edit.isFinishing());

        JsonObject e = server.find("enrolls", "id", "5005");
        assertEquals("计算机网络技术", e.get("major2").getAsString());
        assertTrue(e.has("signImg"));
        // The student's confirmation moves the confirm status to 1; job14 checks that it stays 0
        // until the student acts.
        assertEquals(1, login("13800138004", "cj654321").getStuConfirmStatus());
    }

    @Test
    public void job14TeacherEntersASignUp() throws Exception {
        grant();
        login("13900139001", "zjg12345");
        MainActivity main = open(MainActivity.class, null);
        // The teacher's badge is read first, so the later value of 3 shows exactly one new entry.
        waitFor(() -> text(main, R.id.tvTeacherMsg).equals("2"));
        tap(main.findViewById(R.id.tvSignUpInput));
        SignUpActivity signUp = follow(main);
        idStep(signUp);
        String idcardNo = text(signUp, R.id.tvIdNumber);
        tap(signUp.findViewById(R.id.btnOperation));
        // When a teacher enters a sign-up, the second phone row is hidden.
        assertEquals(View.GONE, signUp.findViewById(R.id.tvPhoneTwo).getVisibility());
        formStep(signUp, R.id.rbGZ, R.id.rbGQZ, "经济管理类", "广州城市", "电子商务");
        // Instead of a confirmation screen, the teacher sees a dialog saying the entry awaits the
        // student's login confirmation.
        waitFor(() -> "等待学生登录确认".equals(text(ShadowAlertDialog.getLatestAlertDialog(), android.R.id.message)));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(signUp.isFinishing());

        JsonObject e = server.find("enrolls", "idcardNo", idcardNo);
        assertEquals("2001", e.get("teacherId").getAsString());
        assertEquals(0, e.get("status").getAsInt());
        // The new student logs in with the ID number as account and its characters from index 12
        // on as password, which is six characters for an 18-character number.
        assertEquals(0, login(idcardNo, idcardNo.substring(12)).getStuConfirmStatus());
        login("13900139001", "zjg12345");
        MainActivity home = open(MainActivity.class, null);
        waitFor(() -> text(home, R.id.tvTeacherMsg).equals("3"));
    }

    @Test
    public void job17ReSignTheConsentLetter() throws Exception {
        grant();
        login("13800138005", "zm123456");
        MainActivity main = open(MainActivity.class, null);
        // The main screen of a student whose letter must be re-signed shows a dialog, and its
        // positive button leads straight to the letter.
        waitFor(() -> "请重新签署告知书".equals(text(ShadowAlertDialog.getLatestAlertDialog(), android.R.id.message)));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        InformBookActivity book = follow(main);
        sign(book);
        assertTrue(book.isFinishing());
        JsonObject e = server.find("enrolls", "id", "5006");
        // Re-signing sets the enroll status to 1 and stores a new signature upload.
        assertEquals(1, e.get("status").getAsInt());
        assertTrue(e.get("signImg").getAsString().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void signUpStepsCheckTheirFields() throws Exception {
        grant();
        SignUpActivity signUp = open(SignUpActivity.class, signUpIntent("register"));
        waitFor(() -> server.lastCaptchaCode() != null);
        // Each row gives phone, captcha, SMS code, password and repeat, plus the toast expected.
        // Each row fills one more field, so the next missing one is reported; the last two rows
        // reach the server's checks for a registered phone and a wrong SMS code.
        String[][] steps = {{"", "", "", "", "", "请输入手机号"}, {"13700137000", "", "", "", "", "请输入图形验证码"},
                {"13700137000", "ABCD", "", "", "", "请输入短信验证码"}, {"13700137000", "ABCD", "123456", "", "", "请输入密码"},
                {"13700137000", "ABCD", "123456", "abc123", "", "再次输入密码"},
                {"13700137000", "ABCD", "123456", "abc", "abc", "请输入6-12位新密码"},
                {"13800138001", server.lastCaptchaCode(), "", "abc123", "abc123", "该手机号已注册"},
                {"13700137000", server.lastCaptchaCode(), "000000", "abc123", "abc123", "短信验证码错误或已过期"}};
        int[] fields = {R.id.etPhone, R.id.etPicCode, R.id.etCode, R.id.etPwd, R.id.etSurePwd};
        for (String[] step : steps) {
            for (int i = 0; i < fields.length; i++) {
                type(signUp, fields[i], step[i]);
            }
            // Only the registered-phone row has an empty code and a toast starting with that
            // character; it fetches a real SMS code so the server's phone check is reached.
            if (step[2].isEmpty() && step[5].startsWith("该")) {
                tap(signUp.findViewById(R.id.tvGetCode));
                waitFor(() -> server.lastSmsCode(step[0]) != null);
                type(signUp, R.id.etCode, server.lastSmsCode(step[0]));
            }
            tap(signUp.findViewById(R.id.btnOperation));
            // Waits for the loading dialog of any server round trip to close before the toast is
            // read.
            loaded();
            assertEquals(step[5], ShadowToast.getTextOfLatestToast());
        }
        // A repeat that differs from the password shows the warning view rather than a toast.
        type(signUp, R.id.etSurePwd, "abc1234");
        tap(signUp.findViewById(R.id.btnOperation));
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.tvWarn).getVisibility());
        accountStep(signUp, "13700137000", "abc123");
        tap(signUp.findViewById(R.id.btnOperation));
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        idStep(signUp);
        tap(signUp.findViewById(R.id.btnOperation));
        // Each tap reports the first empty choice, and the branch below fills exactly that choice,
        // so the next tap moves on; the last message, for school and major, is left for the loop's
        // final tap.
        String[] toasts = {"请选择原文化程度", "请选择报考层次", "请选择考试地点", "请选择科别", "请选择至少一个报考院校、专业"};
        for (int i = 0; i < toasts.length; i++) {
            tap(signUp.findViewById(R.id.btnOperation));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                tap(signUp.findViewById(R.id.rbZK));
            } else if (i == 1) {
                tap(signUp.findViewById(R.id.rbZSB));
                // Choosing a level loads data from the server, so the test waits for its dialog to
                // close.
                loaded();
            } else if (i == 2) {
                tap(signUp.findViewById(R.id.tvChooseAddress));
                pickItem("广东省");
                pickItem("深圳市");
                pickItem("福田区");
            } else if (i == 3) {
                tap(signUp.findViewById(R.id.tvKeBie));
                pickItem("理工类");
            }
        }
        // A school is chosen without a major and the major dialog is dismissed, so submitting
        // reports the missing first major; a typed name that matches no offered school is then
        // refused.
        chooseSchool(signUp, R.id.etYuanXiaoOne, "广东开放", null);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(signUp.findViewById(R.id.btnOperation));
        assertEquals("请选择专业1", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.etYuanXiaoOne, "广东某某大学");
        tap(signUp.findViewById(R.id.btnOperation));
        assertEquals("请输入正确的报考学院1", ShadowToast.getTextOfLatestToast());
        // No step passed its checks, so the form never started another screen.
        assertNull(shadowOf(signUp).peekNextStartedActivity());
    }

    @Test
    public void fromValuesLeadToTheirSteps() throws Exception {
        grant();
        login("13800138001", "zx123456");
        // Each from value is paired with the label its first step's button should show; the
        // submit-and-next forms close on back, while a register form steps back a page instead.
        String[][] expected = {{"register", "下一步"}, {"studentBindPhone", "下一步"}, {"signUp", "提交并进入下一步"},
                {"teacherIntoSignUp", "提交并进入下一步"}};
        for (String[] e : expected) {
            SignUpActivity signUp = open(SignUpActivity.class, signUpIntent(e[0]));
            assertEquals(e[0], e[1], text(signUp, R.id.btnOperation));
            if (e[1].equals("提交并进入下一步")) {
                signUp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                assertTrue(e[0], signUp.isFinishing());
            }
        }
        // The signUp form shows the logged-in user's phone in its second phone row.
        assertEquals("13800138001", text(open(SignUpActivity.class, signUpIntent("signUp")), R.id.tvPhoneTwo));

        SignUpActivity register = open(SignUpActivity.class, signUpIntent("register"));
        accountStep(register, "13700137000", "abc123");
        // Back from the register form's ID step returns to the account step rather than closing
        // the screen.
        assertEquals(View.VISIBLE, register.findViewById(R.id.ivIdPic).getVisibility());
        register.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("下一步", text(register, R.id.btnOperation));
        assertFalse(register.isFinishing());

        // studentEditInfo with a prefilled form opens on the confirm label with the first school
        // already filled.
        Intent edit = signUpIntent("studentEditInfo").putExtra("submitSignUp", form("440106199503151238", 0));
        SignUpActivity editing = open(SignUpActivity.class, edit);
        assertEquals("信息确认", text(editing, R.id.btnOperation));
        assertEquals("广东开放大学", text(editing, R.id.etYuanXiaoOne));

        ScanActivity scan = open(ScanActivity.class, new Intent().putExtra("from", "register"));
        // A code that is not a teacher's is refused with a toast; 3001 opens the form with a
        // teacher name passed as the teachName extra.
        scan.onResultCallback("1001");
        idleNetwork();
        assertEquals("无效的二维码，请扫描老师的二维码", ShadowToast.getTextOfLatestToast());
        scan.onResultCallback("3001");
        assertEquals("孙志远", next(scan).getIntent().getStringExtra("teachName"));
    }

    @Test
    public void identityCheckPassesOnlyWellFormedIssuedTokens() {
        grant();
        // The form's ID number has only 14 characters, so the local format check fails before any
        // token is requested.
        Intent intent = new Intent().putExtra("from", "register").putExtra("submitSignUp", form("44010619950315", 1));
        SureSignUpInfoActivity sure = open(SureSignUpInfoActivity.class, intent);
        tap(sure.findViewById(R.id.tvSureSignature));
        assertEquals("姓名或身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        // A token handed in directly, as if the server had issued it, must still fail the identity
        // check and start no screen.
        sure.onGetVerifyTokenSuccess(new Gson().fromJson("{\"token\":\"rp0123\"}", UserInfo.class));
        waitFor(() -> "认证不通过".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(sure).peekNextStartedActivity());
    }

    @Test
    public void newPaintSubmitsOrReSignsOnlyWhatTheServerTakes() {
        login("13800138001", "zx123456");
        // Two server refusals: a second enroll at the same level, and a re-sign when none is due.
        // Both leave the pad open, and the user's enroll count stays at two.
        Intent again = new Intent().putExtra("from", "signUp").putExtra("submitSignUp", form("440106199503151238", 1));
        Intent reSign = new Intent().putExtra("from", "restart_signature");
        String[] refusals = {"已报名专升本，请勿重复报名", "无需重新签署告知书"};
        Intent[] intents = {again, reSign};
        for (int i = 0; i < 2; i++) {
            NewPaintActivity paint = open(NewPaintActivity.class, intents[i]);
            tap(paint.findViewById(R.id.btnSure));
            // An empty pad is refused locally before anything is sent.
            assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
            draw(paint);
            tap(paint.findViewById(R.id.btnSure));
            String refusal = refusals[i];
            waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(paint.isFinishing());
        }
        assertEquals(2, server.where("enrolls", "userId", "1001").size());
    }

    @Test
    public void signUpRowsBeforeTheirRepliesAndAfterSchoolChanges() {
        login("13800138001", "zx123456");
        // asked[0] counts exam-place requests and asked[1] captcha requests; the routes fail the
        // first two place requests and the first captcha request, then answer normally.
        int[] asked = {0, 0};
        server.route("enroll/place", true, r -> {
            if (asked[0]++ < 2) {
                throw StubServer.fail("获取失败");
            }
            return server.all("places");
        });
        server.route("user/imgcode", true, r -> {
            if (asked[1]++ == 0) {
                throw StubServer.fail("获取失败");
            }
            return server.newCaptcha();
        });
        // no captcha came: 获取验证码 asks for one again
        SignUpActivity register = open(SignUpActivity.class, signUpIntent("register"));
        type(register, R.id.etPhone, "13700137000");
        type(register, R.id.etPicCode, "1111");
        tap(register.findViewById(R.id.tvGetCode));
        // Two captcha requests: the failed one made when the screen opened and a new one made when
        // the code button was tapped.
        assertEquals(2, asked[1]);
        // the same school in slots 1 and 2; the exam places failed: a tap asks again
        SubmitSignUpResult twice = form("440106199503151238", 0);
        twice.setSchool2("广东开放大学");
        twice.setSchoolId2(1);
        SignUpActivity edit = open(SignUpActivity.class, signUpIntent("studentEditInfo").putExtra("submitSignUp", twice));
        tap(edit.findViewById(R.id.tvChooseAddress));
        // The count reaching 3 shows that the tap made a third request after the two failures, and
        // only that request succeeds.
        assertEquals(3, asked[0]);
        tap(edit.findViewById(R.id.tvZhuanYeTwo));
        pickItem("计算机网络技术");
        // With the same school in both slots, the second major row still offers that school's
        // majors and keeps the pick.
        assertEquals("计算机网络技术", text(edit, R.id.tvZhuanYeTwo));
        // another category blanks the schools: their major rows ask for a school first
        tap(edit.findViewById(R.id.tvKeBie));
        pickItem("经济管理类");
        tap(edit.findViewById(R.id.tvZhuanYeOne));
        assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());
        // 专升本, then 中专, which can't apply for it: no level stays chosen
        tap(edit.findViewById(R.id.rbZSB));
        tap(edit.findViewById(R.id.rbZZ));
        assertFalse(((CompoundButton) edit.findViewById(R.id.rbZSB)).isChecked());
    }

    // ---------------------------------------------------------------- helpers

    static Intent signUpIntent(String from) {
        // from selects the form's mode; every sign-up built here is made under teacher id 2001.
        return new Intent().putExtra("from", from).putExtra("teachId", "2001").putExtra("teachName", "周建国");
    }

    /** A complete sign-up form of 张晓明 (as step 3 leaves it) with this ID number and level. */
    static SubmitSignUpResult form(String idcardNo, int level) {
        // Built from JSON so the whole filled form can be passed as the submitSignUp extra; only
        // idcardNo and level vary between callers.
        String json = "{\"name\":\"张晓明\",\"sex\":\"男\",\"nation\":\"汉族\",\"idcardNo\":\"" + idcardNo + "\",\"level\":" + level
                + ",\"eduLevel\":\"专科\",\"examType\":\"统一考试\",\"place\":\"广东省广州市天河区\",\"placeId\":440106,\"category\":\"理工类\","
                + "\"categoryId\":2,\"school1\":\"广东开放大学\",\"schoolId1\":1,\"major1\":\"计算机科学与技术\",\"majorId1\":11,"
                + "\"phone\":\"13800138001\",\"teacher\":\"周建国\",\"teacherId\":\"2001\"}";
        return new Gson().fromJson(json, SubmitSignUpResult.class);
    }

    /**
     * Grants camera, coarse location and both storage permissions on the application shadow before
     * the scanner, photo picker or place lookup is reached.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static String text(AlertDialog d, int id) {
        // Returns null when there is no dialog or no such view, so waitFor conditions can compare
        // against it before the dialog appears.
        TextView v = d == null ? null : d.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** The screen the activity starts next, once it has started it. */
    static <T extends Activity> T next(Activity a) {
        // Polls until a started intent is queued, then follows it; used where the start comes only
        // after asynchronous work.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return follow(a);
    }

    /** Waits while the screen's loading dialog shows. */
    static void loaded() {
        // The dialog is captured once at the call; if that dialog is not a LoadingDialog, the wait
        // ends at once.
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> !(d instanceof LoadingDialog) || !d.isShowing());
    }

    /** Taps the row with this text in the list dialog showing last. */
    static void pickItem(String item) {
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares String.valueOf of each adapter item, so items must print as their shown
            // text; when no row matches, the test fails with the missing text.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicks by position with no view, then settles the network work the choice
                // starts, such as the next level of places.
                list.performItemClick(null, i, i);
                idleNetwork();
                return;
            }
        }
        throw new AssertionError("no row " + item);
    }

    /** Step 1: phone, captcha, SMS code, password twice, 下一步. */
    void accountStep(SignUpActivity signUp, String phone, String password) {
        // Waits for the captcha the screen requested, types back the stub server's latest code,
        // then the SMS code the server recorded for this phone.
        waitFor(() -> server.lastCaptchaCode() != null);
        type(signUp, R.id.etPhone, phone);
        type(signUp, R.id.etPicCode, server.lastCaptchaCode());
        tap(signUp.findViewById(R.id.tvGetCode));
        waitFor(() -> server.lastSmsCode(phone) != null);
        type(signUp, R.id.etCode, server.lastSmsCode(phone));
        type(signUp, R.id.etPwd, password);
        type(signUp, R.id.etSurePwd, password);
        tap(signUp.findViewById(R.id.btnOperation));
        loaded();
    }

    /** Step 2: an ID photo from the picker, uploaded and read. */
    static void idStep(SignUpActivity signUp) throws Exception {
        tap(signUp.findViewById(R.id.ivIdPic));
        pick(signUp, photo());
        // The name view shows -- until the uploaded photo has been read.
        waitFor(() -> !text(signUp, R.id.tvName).equals("--"));
    }

    /** Step 3 (after 提交并进入下一步 on step 2): education, level, category, exam place, first school and major. */
    static void formStep(SignUpActivity signUp, int education, int level, String category, String school, String major) {
        // The button is pressed only while it still reads submit-and-next, which submits the ID
        // step; otherwise the study details are already showing.
        if (text(signUp, R.id.btnOperation).equals("提交并进入下一步")) {
            tap(signUp.findViewById(R.id.btnOperation));
        }
        tap(signUp.findViewById(education));
        tap(signUp.findViewById(level));
        // The level choice loads from the server; the category and place pickers are used only
        // after its loading dialog closes.
        loaded();
        tap(signUp.findViewById(R.id.tvKeBie));
        pickItem(category);
        tap(signUp.findViewById(R.id.tvChooseAddress));
        pickItem("广东省");
        pickItem("广州市");
        pickItem("天河区");
        chooseSchool(signUp, R.id.etYuanXiaoOne, school, major);
        tap(signUp.findViewById(R.id.btnOperation));
    }

    /** Types a school name into a school box, taps the first school offered, then the major. */
    static void chooseSchool(SignUpActivity signUp, int box, String school, String major) {
        EditText et = signUp.findViewById(box);
        // Focus comes first, then the text, and the test waits for a popup of matching schools to
        // show for the focused box.
        et.requestFocus();
        et.setText(school);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        // The popup's list is waited for until it has rows, and the first row is taken as the
        // match.
        waitFor(() -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0));
        // A null major leaves the major dialog open for the caller, which
        // signUpStepsCheckTheirFields then dismisses.
        if (major != null) {
            pickItem(major);
        }
    }

    /** The confirmation's identity check, then the consent letter and the signature. */
    static void verifyAndSign(SureSignUpInfoActivity sure) {
        tap(sure.findViewById(R.id.tvSureSignature));
        InformBookActivity book = next(sure);
        sign(book);
        // Signing must close both the confirmation and the letter.
        assertTrue(sure.isFinishing() && book.isFinishing());
    }

    /** Ticks the consent letter's boxes, 签名 (after the identity check where the letter asks it), signs the pad. */
    static void sign(InformBookActivity book) {
        RecyclerView options = book.findViewById(R.id.rvOptions);
        waitFor(() -> options.getChildCount() > 0);
        // Clicks every laid-out option row, not every adapter item, so rows outside the list's
        // laid-out area would stay unticked.
        for (int i = 0; i < options.getChildCount(); i++) {
            options.getChildAt(i).performClick();
        }
        tap(book.findViewById(R.id.btnSignature));
        waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        // The intent is peeked before next() follows it, so the pad's result can be handed back to
        // the letter through receiveResult once the pad finishes.
        Intent paintIntent = shadowOf(book).peekNextStartedActivity();
        NewPaintActivity paint = next(book);
        draw(paint);
        tap(paint.findViewById(R.id.btnSure));
        waitFor(paint::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
        shadowOf(book).receiveResult(paintIntent, Activity.RESULT_OK, null);
    }

    /** A stroke across the signature pad. */
    static void draw(NewPaintActivity paint) {
        View pad = paint.findViewById(R.id.paintView);
        // Three events of one gesture that share a down time, 10 ms apart, moving from (20,30)
        // through (60,50) to (100,70).
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 20 + i * 40, 30 + i * 20, 0));
        }
    }

    /** The classes the home screen's class chooser lists for the logged-in user. */
    static List<String> homeClasses(int count) {
        // Opens a fresh main screen and its class chooser, and waits until at least count rows are
        // laid out; names are read from laid-out children only.
        MainActivity main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.tvCourse));
        RecyclerView rows = main.findViewById(R.id.rvChooseCourse);
        waitFor(() -> rows.getChildCount() >= count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvCourse)).getText().toString());
        }
        return names;
    }

    /** A PNG of a QR code with this text, as a gallery holds it. */
    static File qr(String text) throws Exception {
        // Encodes the text as a 240 by 240 QR matrix and paints set modules black and the others
        // white into an RGB image.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // Written to the app's cache dir as qr.png, replacing any earlier file of that name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** A photo of an ID card. */
    static File photo() throws Exception {
        // A 428 by 270 image with one filled rectangle, written to the cache dir for idStep to
        // pick and upload.
        BufferedImage img = new BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(20, 20, 100, 120);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.png");
        ImageIO.write(img, "png", f);
        return f;
    }
}
