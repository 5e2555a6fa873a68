/*
 * Walks the account flows through real activities under Robolectric against a stub server and
 * checks the results by toast text, dialog messages, screen fields, server records and the stored
 * login. The private helpers build on AppTest: verify fills phone, captcha and SMS code on any
 * verify screen, loginScreen logs in through the login screen, and mine opens the main screen's
 * Mine tab and keeps its controller in main. row and value find profile rows by key text. After
 * each change a test also logs in again or reads the server record, so the screens are checked
 * against what was saved.
 */
package com.dc.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.activity.ChangeDefaultPwdActivity;
import com.dc.study.ui.activity.ChangePhoneActivity;
import com.dc.study.ui.activity.ChangePwdActivity;
import com.dc.study.ui.activity.FeedbackActivity;
import com.dc.study.ui.activity.ForgetPwdActivity;
import com.dc.study.ui.activity.LoginActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.SetActivity;
import com.dc.study.ui.activity.SetNewPwdActivity;
import com.dc.study.ui.adapter.MineAdapter;
import com.dc.study.ui.fragment.MineFragment;
import com.welrovio.utilslib.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;


/**
 * Jobs 3 to 10: the account screens (password reset, default password, phone binding and change,
 * password change, profile, settings and log out, feedback) against the stub server.
 */
public class AccountTest extends AppTest {

    /**
     * Looks the view up in the given activity and taps it.
     */
    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the message dialog shown last with its positive (or negative) button. */
    private static String answer(boolean positive) {
        // The message is read before the tap because the tap answers, and normally dismisses, the
        // dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String msg = shadowOf(d).getMessage().toString();
        tap(d.getButton(positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
        return msg;
    }

    /** Fills phone and captcha on a verify screen, asks for the SMS code and types it in. */
    private void verify(Activity a, String phone, int etPhone, int etImg, int tvGetSms, int etSms) {
        // Lets pending network work settle first, so the captcha the screen asked for is the one
        // lastCaptchaCode returns.
        idleNetwork();
        type(a, etPhone, phone);
        type(a, etImg, server.lastCaptchaCode());
        // Tapping the send button makes the server issue a code for this phone, and only then can
        // lastSmsCode return it.
        click(a, tvGetSms);
        type(a, etSms, server.lastSmsCode(phone));
    }

    /**
     * Returns the login screen so callers can answer its dialogs or follow what it started.
     */
    private LoginActivity loginScreen(String account, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etPhone, account);
        type(login, R.id.etPwd, password);
        click(login, R.id.btnLogin);
        return login;
    }

    /**
     * Set by each mine() call and used afterwards to follow activities started from the main
     * screen or to pause and resume it.
     */
    private ActivityController<MainActivity> main;

    /** Logs in (unless account is null), opens the main screen and its Mine tab (the user's profile). */
    private MineFragment mine(String account, String password) {
        // With a null account the login already stored is used. Otherwise the login must succeed,
        // since the AppTest helper returns null on refusal.
        assertTrue(account == null || login(account, password) != null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idleNetwork();
        // Index 3 is the Mine tab, and the fragment is found under the tag given by the mine
        // string resource.
        tab(main.get(), 3);
        return (MineFragment) main.get().getSupportFragmentManager().findFragmentByTag(main.get().getString(R.string.mine));
    }

    /** The Mine tab's row with this key. */
    private static View row(MineFragment mine, String key) {
        // Only rows currently laid out as children are searched, so a key on a row that is not
        // laid out throws as if absent.
        RecyclerView list = mine.getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (key.equals(text(row, R.id.tvKey))) {
                return row;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private static String value(MineFragment mine, String key) {
        return text(row(mine, key), R.id.tvValue);
    }

    @Test
    public void job3_resetForgottenPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tvForgetPwd);
        ForgetPwdActivity forget = follow(login);
        // The forgot-password screen loads its captcha image as soon as it opens.
        assertNotNull(((ImageView) forget.findViewById(R.id.ivPicCode)).getDrawable());
        verify(forget, "13800138001", R.id.etPhone, R.id.etPicCode, R.id.tvGetCode, R.id.etCode);
        assertEquals("发送成功", toast());
        click(forget, R.id.btnNext);
        SetNewPwdActivity set = follow(forget);
        type(set, R.id.etPwd, "new12345");
        type(set, R.id.etPwdTwo, "new12345");
        click(set, R.id.btnSetAndLogin);
        assertEquals("修改成功", toast());
        assertTrue(set.isFinishing());
        // Delivers the new-password screen's result to the forgot screen, which then finishes too.
        result(set, forget);
        assertTrue(forget.isFinishing());
        click(login, R.id.ivBack);
        // Going back from login opens Mine with the session stored by set-and-login, showing the
        // account's name.
        assertEquals("张晓明", text(mine(null, null).getActivity(), R.id.tvName));
        // The old password is refused and the new one accepted.
        assertNull(login("13800138001", "zx123456"));
        assertNotNull(login("13800138001", "new12345"));
    }

    @Test
    public void job4_replaceDefaultPassword() {
        // This account still has its default password, so login asks whether to change it.
        LoginActivity login = loginScreen("13800138002", "22254X");
        assertEquals("是否去修改密码", answer(true));
        ChangeDefaultPwdActivity change = follow(login);
        type(change, R.id.etNewPwd, "ln123456");
        type(change, R.id.etNewPwdAgain, "ln123456");
        click(change, R.id.tvChange);
        MainActivity main = follow(change);
        assertFalse(main.isFinishing());
        // After the change the server clears the user's alertType to 0.
        assertEquals(0, server.find("users", "id", "1002").get("alertType").getAsInt());
        assertNotNull(login("13800138002", "ln123456"));
    }

    @Test
    public void job5_bindPhoneAfterLogin() {
        // This account has no bound phone, so login asks whether to bind one.
        LoginActivity login = loginScreen("440105199709103315", "wq123456");
        assertEquals("是否去绑定手机号", answer(true));
        ChangePhoneActivity bind = follow(login);
        assertEquals("绑定手机号", text(bind, R.id.tvTitle));
        verify(bind, "13700137003", R.id.etPhone, R.id.etImgCode, R.id.tvGetSmsCode, R.id.etSmsCode);
        click(bind, R.id.tvChange);
        assertEquals("绑定成功", toast());
        ChangePwdActivity pwd = follow(bind);
        type(pwd, R.id.etNewPwd, "wq654321");
        type(pwd, R.id.etNewPwdAgain, "wq654321");
        click(pwd, R.id.tvChange);
        assertEquals("修改成功", toast());
        // Binding leads on to setting a password and then to the main screen.
        assertTrue(follow(pwd) instanceof MainActivity);
        assertNotNull(login("13700137003", "wq654321"));
    }

    @Test
    public void job6_changeMyPhone() {
        MineFragment mine = mine("13800138001", "zx123456");
        // The phone row's change button opens the change-phone page, titled for changing a bound
        // phone.
        tap(row(mine, "手机号").findViewById(R.id.tvChange));
        ChangePhoneActivity change = follow(main.get());
        assertEquals("换绑手机号", text(change, R.id.tvTitle));
        verify(change, "13700137001", R.id.etPhone, R.id.etImgCode, R.id.tvGetSmsCode, R.id.etSmsCode);
        click(change, R.id.tvChange);
        assertTrue(change.isFinishing());
        // Pausing and resuming makes the Mine tab reload, so it shows the new number.
        main.pause().resume();
        idleNetwork();
        assertEquals("13700137001", value(mine, "手机号"));

        tap(mine.getView().findViewById(R.id.ivSet));
        SetActivity set = follow(main.get());
        assertEquals("13700137001", text(set, R.id.tvPhone));
        // A second change, this time from settings, whose result updates the settings screen
        // directly.
        click(set, R.id.llPhone);
        change = follow(set);
        verify(change, "13700137002", R.id.etPhone, R.id.etImgCode, R.id.tvGetSmsCode, R.id.etSmsCode);
        click(change, R.id.tvChange);
        result(change, set);
        assertEquals("13700137002", text(set, R.id.tvPhone));
        // The admissions record follows the account's phone as well.
        assertEquals("13700137002", server.find("admissions", "userId", "1001").get("phone").getAsString());
        assertNotNull(login("13700137002", "zx123456"));
    }

    @Test
    public void job7_changeMyPasswordWhileLoggedIn() {
        MineFragment mine = mine("13900139001", "zjg12345");
        // The change-password row first opens the phone page in its verify mode.
        tap(row(mine, "修改密码"));
        ChangePhoneActivity verify = follow(main.get());
        assertEquals("验证手机号", text(verify, R.id.tvTitle));
        verify(verify, "13900139001", R.id.etPhone, R.id.etImgCode, R.id.tvGetSmsCode, R.id.etSmsCode);
        click(verify, R.id.tvChange);
        assertTrue(verify.isFinishing());
        ChangePwdActivity pwd = follow(verify);
        type(pwd, R.id.etNewPwd, "zjg54321");
        // With the repeat field empty the tip is shown and the screen stays.
        click(pwd, R.id.tvChange);
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.tvPwdTip).getVisibility());
        type(pwd, R.id.etNewPwdAgain, "zjg54321");
        // Clears earlier starts so the null check below shows that a successful change starts no
        // new screen.
        shadowOf(pwd).clearNextStartedActivities();
        click(pwd, R.id.tvChange);
        assertEquals("修改成功", toast());
        assertTrue(pwd.isFinishing());
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertNull(login("13900139001", "zjg12345"));
        assertNotNull(login("13900139001", "zjg54321"));
    }

    @Test
    public void job8_mineTabPerRoleAndSavePhoto() {
        // Storage permissions are granted up front so saving the photo can write to shared
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineFragment mine = mine("13800138001", "zx123456");
        assertEquals("学生信息", text(mine.getActivity(), R.id.tvBMInfo));
        assertEquals("2024010101", value(mine, "学号"));
        assertEquals("计科2401班", value(mine, "班级"));
        MineAdapter adapter = (MineAdapter) ((RecyclerView) mine.getView().findViewById(R.id.recyclerview)).getAdapter();
        // The photo must be loaded before it can be saved.
        waitFor(() -> adapter.getBitmap() != null);
        tap(row(mine, "照片").findViewById(R.id.tvSave));
        assertEquals("保存成功", toast());
        // Exactly one non-empty file must appear under Pictures/eStudy.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "eStudy").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

        // This account's registration was rejected, so Mine shows its registration info, the
        // change button and the rejection reason.
        mine = mine("13800138002", "22254X");
        assertEquals("报名信息", text(mine.getActivity(), R.id.tvBMInfo));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tvChangeInfo).getVisibility());
        assertEquals("不通过理由：身份证照片不清晰，请重新上传", text(mine.getActivity(), R.id.tvSHWTGReason));
        assertEquals("行政管理", value(mine, "报考专业1"));

        mine = mine("13800138006", "ly123456");
        // This role's Mine tab has only three rows.
        assertEquals(3, ((RecyclerView) mine.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("13800138006", value(mine, "手机号"));

        mine = mine("13900139002", "wlh12345");
        assertEquals("吴丽华", value(mine, "姓名"));
        assertEquals("13900139002", value(mine, "手机号"));
        // row throws if the QR code row is missing, which serves as the check. This role cannot
        // see the settings icon.
        row(mine, "我的二维码");
        assertEquals(View.INVISIBLE, mine.getView().findViewById(R.id.ivSet).getVisibility());
    }

    @Test
    public void job9_settingsAndLogOut() {
        MineFragment mine = mine("13800138001", "zx123456");
        tap(mine.getView().findViewById(R.id.ivSet));
        SetActivity set = follow(main.get());
        assertEquals("张晓明", text(set, R.id.tvName));
        assertEquals("男", text(set, R.id.tvGender));
        assertEquals("13800138001", text(set, R.id.tvPhone));
        assertEquals("v3.0", text(set, R.id.tvVersion));
        click(set, R.id.tvLoginOut);
        assertEquals("确定退出登录？", answer(true));
        // Logging out from settings closes both settings and the main screen.
        assertTrue(set.isFinishing() && main.get().isFinishing());
        assertLoggedOut();

        mine = mine("13900139003", "szy12345");
        // The Mine tab's own log-out row returns to the login screen.
        tap(row(mine, "退出登录"));
        assertEquals("确定退出登录？", answer(true));
        assertTrue(follow(main.get()) instanceof LoginActivity);
        assertLoggedOut();
    }

    /** No stored login, and the next protected request is refused. */
    private static void assertLoggedOut() {
        assertNull(UserInfo.getUserInfo());
        // The concatenation equals "" only when both stored values are empty.
        assertEquals("", SP.getString("token") + SP.getString("user_info"));
        assertFalse(SP.getboolean("isLogin"));
        // A protected request after logout must be refused, which shows the not-logged-in toast.
        new UserService().getUserInfo("1001", 1);
        idleNetwork();
        assertEquals("未登录或登录过期，请重新登录", toast());
    }

    @Test
    public void job10_feedbackAndComplaintOnlyConfirm() {
        assertNotNull(login("13800138001", "zx123456"));
        SetActivity set = open(SetActivity.class, null);
        click(set, R.id.tvFeedback);
        FeedbackActivity feedback = follow(set);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.etPhone).getVisibility());
        // Submitting with empty content is refused and the screen stays open.
        click(feedback, R.id.btnSubmit);
        assertEquals("请输入反馈内容", toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.etContent, "视频加载有点慢");
        click(feedback, R.id.btnSubmit);
        assertEquals("提交成功，等待回复", toast());
        assertTrue(feedback.isFinishing());

        // Type 2 turns the page into a complaint form: no phone field, a different button label
        // and a different empty-content prompt.
        FeedbackActivity complaint = open(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("type", 2));
        assertEquals(View.GONE, complaint.findViewById(R.id.etPhone).getVisibility());
        assertEquals("提交投诉", text(complaint, R.id.btnSubmit));
        click(complaint, R.id.btnSubmit);
        assertEquals("请输入投诉内容", toast());
        type(complaint, R.id.etContent, "发送不当内容");
        click(complaint, R.id.btnSubmit);
        assertEquals("提交成功，等待回复", toast());
    }

    @Test
    public void captchaAndSmsCodeChecks() {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, null);
        // Checks run in order phone, captcha, SMS code, so each tap reports the first missing
        // field.
        click(forget, R.id.btnNext);
        assertEquals("请输入手机号", toast());
        type(forget, R.id.etPhone, "13800138001");
        click(forget, R.id.tvGetCode);
        assertEquals("请输入图形验证码", toast());
        type(forget, R.id.etPicCode, "1111");
        click(forget, R.id.btnNext);
        assertEquals("请输入短信验证码", toast());
        click(forget, R.id.tvGetCode);
        // A wrong captcha is refused before any SMS code is issued for the phone.
        assertEquals("图形验证码错误或已过期", toast());
        assertNull(server.lastSmsCode("13800138001"));

        verify(forget, "13800138001", R.id.etPhone, R.id.etPicCode, R.id.tvGetCode, R.id.etCode);
        String sms = server.lastSmsCode("13800138001");
        // Rotating the first digit to the end and appending 1 gives a code one digit longer, so it
        // can never match. For example 123456 becomes 2345611.
        type(forget, R.id.etCode, sms.substring(1) + sms.charAt(0) + "1");
        click(forget, R.id.btnNext);
        SetNewPwdActivity set = follow(forget);
        type(set, R.id.etPwd, "abc12");
        type(set, R.id.etPwdTwo, "abc12");
        click(set, R.id.btnSetAndLogin);
        // Five characters is outside the 6 to 12 allowed.
        assertEquals("请输入6-12位新密码", toast());
        type(set, R.id.etPwd, "abc123");
        type(set, R.id.etPwdTwo, "abc124");
        click(set, R.id.btnSetAndLogin);
        // Mismatched entries show the inline warning instead of a toast.
        assertEquals(View.VISIBLE, set.findViewById(R.id.tvWarn).getVisibility());
        type(set, R.id.etPwdTwo, "abc123");
        click(set, R.id.btnSetAndLogin);
        // The wrong SMS code is only rejected on the final submit, and the new-password screen
        // stays.
        assertEquals("短信验证码错误或已过期", toast());
        assertFalse(set.isFinishing());

        // An unregistered number still gets a code, but the reset is refused and the existing
        // account's password is unchanged.
        verify(forget, "13700137009", R.id.etPhone, R.id.etPicCode, R.id.tvGetCode, R.id.etCode);
        click(forget, R.id.btnNext);
        set = follow(forget);
        type(set, R.id.etPwd, "abc123");
        type(set, R.id.etPwdTwo, "abc123");
        click(set, R.id.btnSetAndLogin);
        assertEquals("该手机号未注册", toast());
        assertNotNull(login("13800138001", "zx123456"));

        // the captcha's request failed: 获取验证码 and 下一步 ask for it again, and it shows
        int[] asked = {0};
        server.route("user/imgcode", true, r -> {
            // The first two captcha requests fail and the third succeeds.
            if (asked[0]++ < 2) {
                throw StubServer.fail("获取失败");
            }
            return server.newCaptcha();
        });
        ForgetPwdActivity again = open(ForgetPwdActivity.class, null);
        type(again, R.id.etPhone, "13800138001");
        type(again, R.id.etPicCode, "1111");
        type(again, R.id.etCode, "123456");
        // Opening the screen made the first, failed request. Next asks again instead of moving on,
        // and also fails. Get-code makes the third request, which loads the image, so the count is
        // 3 and nothing was started.
        click(again, R.id.btnNext);
        click(again, R.id.tvGetCode);
        assertEquals(3, asked[0]);
        assertNotNull(((ImageView) again.findViewById(R.id.ivPicCode)).getDrawable());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void changePhonePageTypes() {
        assertNotNull(login("13800138001", "zx123456"));
        // Each row holds a type extra, then the title and button text that type must show.
        String[][] pages = {{"1107", "换绑手机号", "确认绑定"}, {"1040", "绑定手机号", "下一步"}, {"1113", "验证手机号", "下一步"}};
        for (String[] page : pages) {
            ChangePhoneActivity change = open(ChangePhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ChangePhoneActivity.class).putExtra("type", Integer.parseInt(page[0])));
            assertEquals(page[1], text(change, R.id.tvTitle));
            assertEquals(page[2], text(change, R.id.tvChange));
        }

        SetActivity set = open(SetActivity.class, null);
        click(set, R.id.llPhone);
        ChangePhoneActivity change = follow(set);
        // Closing the page without changing anything leaves the settings phone as it was.
        change.finish();
        result(change, set);
        assertEquals("13800138001", text(set, R.id.tvPhone));

        click(set, R.id.llPhone);
        change = follow(set);
        type(change, R.id.etImgCode, server.lastCaptchaCode());
        // Tapping the captcha image fetches a new one, so the code typed earlier is refused.
        click(change, R.id.ivImgCode);
        type(change, R.id.etPhone, "13700137001");
        click(change, R.id.tvGetSmsCode);
        assertEquals("图形验证码错误或已过期", toast());
        // Both numbers are already bound elsewhere, so each attempt is refused and the page stays.
        // Only the last toast is checked.
        for (String taken : new String[]{"13800138001", "13800138005"}) {
            verify(change, taken, R.id.etPhone, R.id.etImgCode, R.id.tvGetSmsCode, R.id.etSmsCode);
            click(change, R.id.tvChange);
            assertFalse(change.isFinishing());
        }
        assertEquals("该手机号已被其他账号绑定", toast());

        click(set, R.id.tvChangePwd);
        ChangePhoneActivity verify = follow(set);
        // Verifying with a number that is not the account's own passes the verify page, but the
        // password change is then refused and the server's phone is untouched.
        verify(verify, "13700137001", R.id.etPhone, R.id.etImgCode, R.id.tvGetSmsCode, R.id.etSmsCode);
        click(verify, R.id.tvChange);
        ChangePwdActivity pwd = follow(verify);
        type(pwd, R.id.etNewPwd, "zx654321");
        type(pwd, R.id.etNewPwdAgain, "zx654321");
        click(pwd, R.id.tvChange);
        assertEquals("请使用当前账号绑定的手机号验证", toast());
        assertFalse(pwd.isFinishing());
        assertEquals("13800138001", server.find("users", "id", "1001").get("phone").getAsString());
    }

    @Test
    public void loginBranches() {
        // This login leads to the sign-up screen with the from extra set, after storing the user
        // info and a token.
        LoginActivity login = loginScreen("13800138004", "285620");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("studentBindPhone", next.getStringExtra("from"));
        assertTrue(next.getComponent().getClassName().endsWith("SignUpActivity"));
        assertEquals("陈静", UserInfo.getUserInfo().getName());
        assertFalse(SP.getString("token").isEmpty());

        login = loginScreen("13800138002", "22254X");
        // Declining the change-password prompt still goes to the main screen.
        assertEquals("是否去修改密码", answer(false));
        assertTrue(follow(login) instanceof MainActivity);
        login = loginScreen("13800138001", "zx123456");
        assertTrue(follow(login) instanceof MainActivity);
        // A wrong password is refused with its own toast.
        loginScreen("13800138001", "wrong1");
        assertEquals("密码错误", toast());
    }
}
