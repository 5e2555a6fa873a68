/*
 * Runs the app's start and login flows under Robolectric against the local stub server at
 * server.baseUrl(), using helpers inherited from AppTest such as open, follow, tap, tab, login and
 * waitFor. The tests cover the guest start with the privacy consent, login from the Mine tab, the
 * per-role home, tab and Mine screens, login field checks, the double back exit, and token expiry
 * or password reset. State carries between steps through SP preferences, the UserInfo user in
 * memory, and the latest dialog and toast that Robolectric records. The private helpers at the end
 * turn the tab host, the current fragment, started intents and Mine rows into plain values to
 * assert on.
 */
package com.dc.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.Mine;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.activity.CourseScreenListActivity;
import com.dc.study.ui.activity.LoginActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.welrovio.utilslib.SP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.MediaType;

/**
 * Jobs 1 and 2: start as a guest with the privacy consent, log in; the role rules, login checks, exit.
 */
public class StartAndLoginTest extends AppTest {

    /**
     * The titles joined by single spaces, as tabTitles builds them; a guest sees the same four
     * tabs as a student.
     */
    private static final String STUDENT_TABS = "首页 通讯录 课程 我的";

    @Test
    public void guestSeesHomeConsentsAndTabsAskForLogin() {
        // Bugly's first upload would go to its own host: keep it on this machine
        CrashReport.setServerUrl(server.baseUrl() + "rqd/async");
        // Captured before any screen opens, so the finally block can restore the handler that was
        // in place before this test.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            MainActivity main = open(MainActivity.class, null);
            assertEquals(STUDENT_TABS, tabTitles(main));
            View home = fragment(main).getView();
            // The banner's first child is its pager, and its adapter is only set once the banners
            // arrive, hence the wait.
            ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
            waitFor(() -> pages.getAdapter() != null);
            // One page per banner record the stub server holds.
            assertEquals(server.all("banners").size(), pages.getAdapter().getCount());
            tap(home.findViewById(R.id.tvAdmitQuery));
            // getNextStartedActivity removes the intent from the queue, so later checks of started
            // screens no longer see this one.
            Intent query = shadowOf(main).getNextStartedActivity();
            assertEquals(server.baseUrl() + "files/lqcx.html", query.getStringExtra("WEB_URL"));

            // The consent dialog shows on a first start because isAgreeAgreement has not been
            // stored yet.
            Dialog consent = ShadowDialog.getLatestDialog();
            assertTrue(consent.isShowing());
            TextView content = consent.findViewById(R.id.tvContent);
            Spanned text = (Spanned) content.getText();
            // Only the first clickable span is checked, and the assertion requires that it covers
            // exactly the policy title.
            ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
            assertEquals("《学历教育隐私权政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            link.onClick(content);
            WebViewActivity privacy = follow(main);
            assertEquals("file:///android_asset/yinSiXieYi.html", shadowOf((WebView) privacy.findViewById(R.id.webDetails)).getLastLoadedUrl());

            // Accepting stores the flag, and only after that are the push registration ID and the
            // crash report app ID expected to be set; refusedConsentIsAskedAgain shows the ID
            // stays empty without consent.
            tap(consent.findViewById(R.id.ok));
            assertFalse(consent.isShowing());
            assertTrue(SP.getboolean("isAgreeAgreement"));
            String pushId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
            assertFalse(pushId.isEmpty());
            assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());

            // Tabs 1 to 3 each send a guest to login with a toast; started drains the queue, so
            // each pass sees only the screens its own tap started.
            for (int i = 1; i < 4; i++) {
                tab(main, i);
                assertTrue(started(main).contains(LoginActivity.class.getName()));
                assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            }
            // The home tab needs no login.
            tab(main, 0);
            assertFalse(started(main).contains(LoginActivity.class.getName()));

            // A second start must not show a new consent dialog, so the latest dialog is still the
            // first one, and the registration ID is now kept under JPushRegisterId.
            open(MainActivity.class, null);
            assertSame(consent, ShadowDialog.getLatestDialog());
            assertEquals(pushId, SP.getString("JPushRegisterId"));
        } finally {
            // Bugly's crash handler stays in this JVM otherwise
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void refusedConsentIsAskedAgain() {
        open(MainActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        tap(consent.findViewById(R.id.no));
        assertFalse(consent.isShowing());
        assertFalse(SP.getboolean("isAgreeAgreement"));
        assertEquals("", JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()));
        open(MainActivity.class, null);
        // Refusing stores nothing, so the next start builds and shows a new dialog instance.
        assertNotEquals(consent, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void studentLogsInFromTheMineTabAndSeesHisData() {
        MainActivity guest = open(MainActivity.class, null);
        tab(guest, 3);
        // A guest on the Mine tab is sent to the login screen, which the test then drives.
        LoginActivity login = follow(guest);
        type(login, "13800138001", "zx123456");
        tap(login.findViewById(R.id.btnLogin));
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login closes both the login screen and the guest main screen; the new main
        // screen is the one the login screen starts.
        assertTrue(guest.isFinishing());
        MainActivity main = follow(login);
        assertEquals(STUDENT_TABS, tabTitles(main));
        assertEquals(UserInfo.getUserInfo().getToken(), SP.getString("token"));

        View mine = tab(main, 3);
        // The Mine rows load asynchronously, so they are read only once the list is filled.
        waitFor(() -> !rows(mine).isEmpty());
        assertEquals("学生信息", ((TextView) mine.findViewById(R.id.tvBMInfo)).getText().toString());
        List<String> rows = rows(mine);
        assertTrue(rows.contains("学号 2024010101") && rows.contains("班级 计科2401班") && rows.contains("手机号 13800138001"));
        View contacts = tab(main, 1);
        // The contacts tab's teacher list is expected to hold two entries for this student.
        waitFor(() -> rowCount(contacts, R.id.rvTeacher) == 2);
    }

    @Test
    public void tabsHomeAndMineFollowTheRole() {
        SP.put("isAgreeAgreement", true);
        // every student's current class in its preparation stage, so the course tab shows the practice buttons
        server.find("enrolls", "id", "5001").addProperty("status", 1);
        server.find("enrolls", "id", "5007").addProperty("status", 1);
        // Columns: phone, password, role code, expected tab titles, home title text, and the key
        // of the first Mine row. Codes 0 and 4 are students; 1 to 3 are staff.
        Object[][] roles = {
                {"13800138001", "zx123456", 0, STUDENT_TABS, "成人高考报名入口", "照片"},
                {"13800138006", "ly123456", 4, STUDENT_TABS, "成人高考报名入口", "姓名"},
                {"13900139001", "zjg12345", 1, "首页 消息 通讯录 我的", "成人高考报名审核", "姓名"},
                {"13900139002", "wlh12345", 2, "首页 消息 通讯录 我的", "成人高考报名审核", "姓名"},
                {"13900139003", "szy12345", 3, "首页 消息 通讯录 我的", "成人高考报名审核", "姓名"}};
        for (Object[] r : roles) {
            int role = (int) r[2];
            boolean student = role == 0 || role == 4;
            login((String) r[0], (String) r[1]);
            // Kept so the test can tell whether opening the main screen showed a new alert dialog.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            MainActivity main = open(MainActivity.class, null);
            assertEquals(r[3], tabTitles(main));
            View home = fragment(main).getView();
            assertEquals(r[4], ((TextView) home.findViewById(R.id.tvAdultTestTitle)).getText().toString());
            assertEquals(student, home.findViewById(R.id.tvCourse).getVisibility() == View.VISIBLE);
            assertEquals(!student, home.findViewById(R.id.tvSignUpInput).getVisibility() == View.VISIBLE);
            // teachers (1, 2) see how many enrolments wait for their audit
            TextView waiting = home.findViewById(R.id.tvTeacherMsg);
            if (role == 1 || role == 2) {
                waitFor(() -> "2".equals(waiting.getText().toString()) && waiting.getVisibility() == View.VISIBLE);
            } else {
                assertEquals(View.GONE, waiting.getVisibility());
            }
            AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
            // Roles 2 and 3 get a chooser whose first item is their own role title; choosing item
            // 1 and confirming switches the user in memory to role 1.
            if (role == 2 || role == 3) {
                assertEquals(role == 2 ? "教务老师" : "校长", shadowOf(chooser).getItems()[0]);
                shadowOf(chooser).clickOnItem(1);
                tap(chooser.getButton(AlertDialog.BUTTON_POSITIVE));
                assertEquals(1, UserInfo.getUserInfo().getRole());
            } else {
                // Other roles get no new alert dialog, so the latest one is still the one seen
                // before opening.
                assertSame(before, chooser);
            }
            View mine = tab(main, 3);
            waitFor(() -> !rows(mine).isEmpty());
            // The key is the text before the first space, for example "照片" for the role 0 student.
            assertEquals(r[5], rows(mine).get(0).split(" ")[0]);
            // Rows are key plus a space plus value, so the QR code row with an empty value becomes
            // "我的二维码 " with a trailing space.
            assertEquals(!student, rows(mine).contains("我的二维码 "));
            // Only role 4 has exactly three Mine rows.
            assertEquals(role == 4, rows(mine).size() == 3);
            if (student) {
                // an offline student (isOffline) gets no practice papers
                View course = tab(main, 2);
                ((SmartRefreshLayout) course.findViewById(R.id.smartRefreshLayout)).autoRefresh();
                // autoRefresh starts the course load, and the practice button is tapped only once
                // the course block is visible.
                waitFor(() -> course.findViewById(R.id.llCourse).getVisibility() == View.VISIBLE);
                tap(course.findViewById(R.id.tvLianXi));
                assertEquals(role == 0, started(main).contains(CourseScreenListActivity.class.getName()));
            }
        }
    }

    /**
     * Blank input is rejected on the device before any request: a phone of only spaces counts as
     * empty, and so does a password of only spaces.
     */
    @Test
    public void loginChecksItsFieldsAndTheEyeShowsThePassword() {
        LoginActivity login = open(LoginActivity.class, null);
        EditText pwd = login.findViewById(R.id.etPwd);
        type(login, "", "");
        tap(login.findViewById(R.id.btnLogin));
        assertEquals("请输入手机号/身份证号", ShadowToast.getTextOfLatestToast());
        type(login, "   ", "zx123456");
        tap(login.findViewById(R.id.btnLogin));
        assertEquals("请输入手机号/身份证号", ShadowToast.getTextOfLatestToast());
        type(login, "13800138001", "  ");
        tap(login.findViewById(R.id.btnLogin));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, "13800138001", "zx654321");
        tap(login.findViewById(R.id.btnLogin));
        // A wrong password is rejected by the server, so the toast arrives asynchronously;
        // afterwards no screen starts and no token is stored.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SP.getString("token"));

        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.ivIsShowPwd));
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Showing the password also moves the cursor to the end of the text.
        assertEquals(pwd.length(), pwd.getSelectionStart());
        tap(login.findViewById(R.id.ivIsShowPwd));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // the ID number logs in as well
        type(login, "440106199503151238", "zx123456");
        tap(login.findViewById(R.id.btnLogin));
        waitFor(login::isFinishing);
        assertEquals("1001", UserInfo.getUserInfo().getId());
        // A successful login starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceQuicklyExitsTheMainScreen() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A pause of 900 ms is already too long: the second back only shows the toast again
        // instead of exiting, and the third back, sent right after, closes the screen.
        Thread.sleep(900);
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedLoginIsOneSetWithTheUserInMemory() {
        login("13900139001", "zjg12345");
        // A login stores three values together: the isLogin flag, the user JSON and the token.
        assertTrue(SP.getboolean("isLogin") && !SP.getString("user_info").isEmpty() && !SP.getString("token").isEmpty());
        MainActivity main = open(MainActivity.class, null);
        // A negative token lifetime for the stub, so the next request from the Mine tab gets an
        // expired-token reply; the finally block clears it so later requests get normal tokens.
        System.setProperty("stub.tokenTtlMinutes", "-1");
        try {
            tab(main, 3);
            waitFor(main::isFinishing);
        } finally {
            System.clearProperty("stub.tokenTtlMinutes");
        }
        // an expired token (102) ends the whole login and closes the app, which opens again as a guest
        assertFalse(SP.getboolean("isLogin") || !SP.getString("user_info").isEmpty() || !SP.getString("token").isEmpty());
        assertNull(UserInfo.getUserInfo());
        MainActivity again = open(MainActivity.class, null);
        assertEquals(STUDENT_TABS, tabTitles(again));
        assertFalse(again.isFinishing());

        // a reset password logs the user in, in memory too
        UserService users = new UserService();
        String[] key = new String[1];
        // done[0] marks the SMS code as sent, and done[1] marks the password as changed.
        boolean[] done = new boolean[2];
        users.setOnImgCodeCallback(result -> key[0] = result.getCodeKey());
        users.setOnSmsCodeCallback(() -> done[0] = true);
        users.setOnChangePwdCallback(new UserCallback.OnChangePwdCallback() {
            public void changePwdSuccess() {
                done[1] = true;
            }

            public void loading() {
            }

            public void complete() {
            }
        });
        users.getImgCode();
        waitFor(() -> key[0] != null);
        // The stub gives back the captcha code for the key it issued, so the image never has to be
        // read.
        String imgCode = server.captchaCode(key[0]);
        users.getSmsCode(key[0], imgCode, "13800138001");
        waitFor(() -> done[0]);
        // The request body is built by hand, with the SMS code the stub last sent to that phone.
        users.forgetPwd(FormBody.create(MediaType.parse("application/json"), "{\"code\":\"" + server.lastSmsCode("13800138001")
                + "\",\"codeKey\":\"" + key[0] + "\",\"imgcode\":\"" + imgCode + "\",\"password\":\"zx654321\",\"phone\":\"13800138001\"}"));
        waitFor(() -> done[1]);
        // After the reset the user is logged in, in memory and in SP alike.
        assertEquals("1001", UserInfo.getUserInfo().getId());
        assertEquals(UserInfo.getUserInfo().getToken(), SP.getString("token"));
    }

    /**
     * Fills the phone field and then the password field of the login screen.
     */
    private static void type(LoginActivity login, String phone, String pwd) {
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, pwd);
    }

    /**
     * A full key press, down and then up, as a hardware back key sends it.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The screens an activity started since the last look (permission requests left out). */
    private static List<String> started(Activity activity) {
        List<String> screens = new ArrayList<>();
        // The loop drains the queue, so the next call sees only newer starts; intents without a
        // component, such as permission requests, are skipped.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                screens.add(i.getComponent().getClassName());
            }
        }
        return screens;
    }

    private static TabHost tabs(MainActivity main) {
        return main.findViewById(R.id.myTabHost);
    }

    /**
     * Reads each tab indicator's title view. This works because RealTabHost keeps the indicators
     * in the TabWidget, as on a device.
     */
    private static String tabTitles(MainActivity main) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs(main).getTabWidget().getTabCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(((TextView) tabs(main).getTabWidget().getChildTabViewAt(i).findViewById(R.id.tvTitle)).getText());
        }
        return titles.toString();
    }

    private static Fragment fragment(MainActivity main) {
        // Fragments are looked up by the current tab's tag, so the main screen is expected to add
        // each tab's fragment under that tab's tag.
        return main.getSupportFragmentManager().findFragmentByTag(tabs(main).getCurrentTabTag());
    }

    /** The Mine list as "key value" lines. */
    private static List<String> rows(View mine) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // The rows come from the adapter's data, so rows that are not on screen are included too.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            rows.add(((Mine) row).getKey() + " " + ((Mine) row).getValue());
        }
        return rows;
    }

    private static int rowCount(View root, int listId) {
        // Counts the adapter's items rather than the views laid out on screen.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }
}
