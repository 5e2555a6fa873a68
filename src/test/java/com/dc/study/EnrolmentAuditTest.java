/*
 * Drives the app's screens in Robolectric against the stub server from AppTest, covering a
 * teacher's QR code, correcting a refused enrolment, auditing enrolments, the home screen's
 * status, countdown, unread badges and class switch, and the questionnaire. Each test logs in,
 * opens a screen and taps through views, then checks both the views and the records the stub
 * server holds, read through enroll or server.find. Every start call replaces the main field, so
 * follow(main) refers to the home screen opened most recently. Several tests change server records
 * before calling start, so the next load of the home screen reflects the change.
 */
package com.dc.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.ui.activity.ChangeStudentInfoActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.MyQrActivity;
import com.dc.study.ui.activity.QuestionActivity;
import com.dc.study.ui.activity.QuestionFinishActivity;
import com.dc.study.ui.activity.SignUpAuditActivity;
import com.dc.study.ui.activity.SignUpDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import server.StubServer;

/**
 * Jobs 15, 16, 18, 19 and 20: a teacher's QR code, fixing a refused enrolment, the audit, the enrolment status and
 * class switch on the home screen, and the questionnaire.
 */
public class EnrolmentAuditTest extends AppTest {
    /**
     * Home screen opened by the latest start call; tests pass it to follow to reach the screen a
     * tap launched from it.
     */
    private MainActivity main;

    /** Logs in (unless phone is null) and opens the launcher's screen on the given tab; the tab's view. */
    private View start(String phone, String password, int tab) {
        // A null phone keeps the current session, which is how tests reopen home as the user who
        // was logged in before, for example after a record changed on the server.
        if (phone != null) {
            login(phone, password);
        }
        // Opened with no intent; idleNetwork lets the home screen's requests answer before the tab
        // is read, so the dialogs and counts it shows are already in place.
        main = open(MainActivity.class, null);
        idleNetwork();
        return tab(main, tab);
    }

    /**
     * The latest dialog may already be dismissed, which is why message also checks isShowing.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog d) {
        // Gives an empty string both when no dialog was ever shown and when the latest one is
        // closed, so asserting "" means home asked nothing.
        return d == null || !d.isShowing() ? "" : shadowOf(d).getMessage().toString();
    }

    private JsonObject enroll(String id) {
        // The tests rely on this being the server's own record, since adding properties to it or
        // removing it changes what the app loads next.
        return server.find("enrolls", "id", id);
    }

    /**
     * Native graphics mode makes Robolectric draw real bitmap pixels, which the QR image must have
     * to be written out and decoded.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job15_teacherShowsHisQrCode() throws Exception {
        // Tab 3 holds the menu rows; the loop taps whichever row's tvKey reads 我的二维码 instead of
        // relying on its position.
        View mine = start("13900139001", "zjg12345", 3);
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if ("我的二维码".equals(text(row(rows, i), R.id.tvKey))) {
                tap(row(rows, i));
            }
        }
        MyQrActivity qr = follow(main);
        ImageView image = qr.findViewById(R.id.ivQr);
        // The QR image is set asynchronously, so the bitmap is read only once the ImageView holds
        // a BitmapDrawable.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // the picture the screen shows, read as a scanner reads a photo, names this teacher
        File png = File.createTempFile("qrcode", ".png");
        png.deleteOnExit();
        // PNG is lossless, so the decoder sees exactly the pixels the screen drew.
        try (OutputStream out = new FileOutputStream(png)) {
            ((BitmapDrawable) image.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The decoded content must be the logged-in teacher's id, 2001.
        assertEquals("2001", CodeUtils.parseCode(png.getPath()));
    }

    @Test
    public void job16_fixARefusedEnrolment() {
        // This student's enrolment is refused, so home opens with a dialog carrying the refusal
        // reason; its positive button leads to the correction screen.
        start("13800138002", "22254X", 0);
        assertEquals("不通过理由：身份证照片不清晰，请重新上传", message(dialog()));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        ChangeStudentInfoActivity change = follow(main);
        // The correction screen comes prefilled from the stored enrolment, here the name and first
        // major.
        assertEquals("李娜", text(change, R.id.etName));
        assertEquals("行政管理", text(change, R.id.tvMajor1));
        tap(change.findViewById(R.id.rbZZ));
        tap(change.findViewById(R.id.ilTestAddress));
        // The exam-place picker is three successive list dialogs; picks 0, 1, 0 choose province,
        // city and district, which tvTestAddress then shows joined.
        for (int pick : new int[]{0, 1, 0}) {
            shadowOf(dialog()).clickOnItem(pick);
        }
        assertEquals("广东省深圳市福田区", text(change, R.id.tvTestAddress));
        EditText school = change.findViewById(R.id.tvSchool1);
        // The school field searches as text is typed while it has focus; idleNetwork lets the
        // search reply fill a popup, its first row is picked, and a list dialog then offers
        // majors, of which item 1 is chosen.
        school.requestFocus();
        school.setText("广州城市");
        idleNetwork();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(row(popup.findViewById(R.id.recyclerview), 0));
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("会计", text(change, R.id.tvMajor1));
        tap(change.findViewById(R.id.tvCommit));
        // A successful commit toasts and finishes the correction screen.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());

        // After the commit the record is back to waiting, status 0 with an empty reason, and
        // school, major, level, place and place id hold the new picks; the place id is printed as
        // the raw JSON value.
        JsonObject e = enroll("5003");
        assertEquals(0, e.get("status").getAsInt());
        assertEquals("", e.get("reason").getAsString());
        assertEquals("广州城市职业学院 会计 中专 广东省深圳市福田区 440304", e.get("school1").getAsString() + " "
                + e.get("major1").getAsString() + " " + e.get("eduLevel").getAsString() + " " + e.get("place").getAsString()
                + " " + e.get("placeId"));
        // back home: waiting for audit, the countdown instead of the refusal
        View home = start(null, null, 0);
        // Reopened in the same session: status 0 shows the countdown and no dialog.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvHaveDay).getVisibility());
        assertEquals("", message(dialog()));
    }

    @Test
    public void fixingAnEnrolmentKeepsEducationLevelAndCategoryTogether() {
        login("13800138002", "22254X");
        // Counts place requests: the route fails the first call and serves the stored places after
        // that, so the picker must ask again to get them.
        int[] asked = {0};
        server.route("enroll/place", true, r -> {
            if (asked[0]++ == 0) {
                throw StubServer.fail("获取失败");
            }
            return server.all("places");
        });
        ChangeStudentInfoActivity change = open(ChangeStudentInfoActivity.class, null);
        tap(change.findViewById(R.id.ilTestAddress));
        // Two requests in all: the failed one and exactly one more by the time the picker opens.
        assertEquals(2, asked[0]);
        // the allowed levels come after the record (高中): 专升本 stays off; 专科 turns it on where allowed
        RadioButton zsb = change.findViewById(R.id.rbZSB);
        // onGetCanChooseLevel is called directly with a built reply; even with 专升本's flag at 1 it
        // stays disabled until 专科 is chosen.
        change.onGetCanChooseLevel(levels(1));
        assertFalse(zsb.isEnabled());
        tap(change.findViewById(R.id.rbZK));
        assertTrue(zsb.isEnabled());
        // 专升本, then 中专: 专升本 is unchecked
        tap(zsb);
        tap(change.findViewById(R.id.rbZZ));
        assertFalse(zsb.isChecked());
        // After a reply with the flag at 0, choosing rbBK leaves 专升本 disabled, so both the flag
        // and the chosen level decide.
        change.onGetCanChooseLevel(levels(0));
        tap(change.findViewById(R.id.rbBK));
        assertFalse(zsb.isEnabled());
        // another level drops the category: a school search finds none until one is picked
        tap(change.findViewById(R.id.rbGQB));
        EditText school = change.findViewById(R.id.tvSchool1);
        school.requestFocus();
        school.setText("广东开放");
        idleNetwork();
        RecyclerView schools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerview);
        assertEquals(0, schools.getAdapter().getItemCount());
        // Once 文史类 is picked, the longer search text finds a school, whose row leads on to a major
        // pick.
        tap(change.findViewById(R.id.ilApplySubject));
        EnrollTest.pickItem("文史类");
        school.setText("广东开放大");
        idleNetwork();
        tap(row(schools, 0));
        EnrollTest.pickItem("汉语言文学");
        // another category drops the school picked under the old one
        tap(change.findViewById(R.id.ilApplySubject));
        EnrollTest.pickItem("理工类");
        // Joining the two texts checks in one assertion that school and major are both empty.
        assertEquals("", text(change, R.id.tvSchool1) + text(change, R.id.tvMajor1));
    }

    /** The allowed-levels reply, with this flag for 专升本. */
    private static List<CourseTypeResult> levels(int zsbFlag) {
        // Three CourseTypeResult entries built from JSON; only the middle flag varies, and the
        // tests treat that middle entry as 专升本.
        return new Gson().fromJson("[{\"flag\":1},{\"flag\":" + zsbFlag + "},{\"flag\":1}]",
                new TypeToken<List<CourseTypeResult>>() {
                }.getType());
    }

    @Test
    public void job18_auditEnrolments() {
        // Waiting until tvTeacherMsg reads 2 makes sure the home data has arrived before the audit
        // entry is tapped.
        View home = start("13900139001", "zjg12345", 0);
        waitFor(() -> "2".equals(text(home, R.id.tvTeacherMsg)));
        tap(home.findViewById(R.id.ivAdultTestInto));
        SignUpAuditActivity audit = follow(main);
        RecyclerView list = audit.findViewById(R.id.rvSignUpList);
        // Four enrolments are listed; row 0 is the pending 高起专 enrolment refused below.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("陈静 高起专 待审核", text(row(list, 0), R.id.tvName) + " " + text(row(list, 0), R.id.tvLevel)
                + " " + text(row(list, 0), R.id.tvStatus));

        // refuse 陈静: a reason is needed
        tap(row(list, 0));
        SignUpDetailActivity detail = follow(audit);
        assertEquals("陈静", text(detail, R.id.tvName));
        assertEquals("广州城市职业学院", text(detail, R.id.tvYuanXiaoOneValue));
        // no second or third school: the rows after them still follow the first one
        assertTrue(detail.findViewById(R.id.tvTeacherTitle).getTop() > detail.findViewById(R.id.tvZhuanYeOneTitle).getTop());
        // A refusal with no reason is stopped by a toast and leaves the record at status 0; the
        // second attempt, with typed text, goes through.
        tap(detail.findViewById(R.id.tvRefuse));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("请输入不通过理由", ShadowToast.getTextOfLatestToast());
        assertEquals(0, enroll("5005").get("status").getAsInt());
        tap(detail.findViewById(R.id.tvRefuse));
        ((EditText) dialog().findViewById(R.id.etReason)).setText("毕业证书信息不全");
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        // After the detail's result is passed back to the list, row 0 reads 不通过.
        result(detail, audit);
        assertEquals("不通过", text(row(list, 0), R.id.tvStatus));

        // pass 张晓明's 高起专 enrolment
        tap(row(list, 1));
        detail = follow(audit);
        tap(detail.findViewById(R.id.tvPass));
        assertEquals("确定审核通过吗？", message(dialog()));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        result(detail, audit);
        assertEquals("已通过", text(row(list, 1), R.id.tvStatus));
        // On the server the refused enrolment has status 2 with the typed reason and the passed
        // one has status 1; get without getAsInt prints the number as JSON.
        assertEquals("2 毕业证书信息不全 1", enroll("5005").get("status") + " " + enroll("5005").get("reason").getAsString()
                + " " + enroll("5002").get("status"));

        // the student's home screen follows
        start("13800138004", "285620", 0);
        // The refused student's home dialog shows the reason after the prefix 不通过理由：.
        assertEquals("不通过理由：毕业证书信息不全", message(dialog()));
    }

    @Test
    public void job19_statusCountdownUnreadAndClassSwitch() {
        // This student has two enrolments, and home starts on the admitted 专升本 one, which shows no
        // countdown.
        View home = start("13800138001", "zx123456", 0);
        TabHost tabs = main.findViewById(R.id.myTabHost);
        // Tab 1's indicator has its own tvMsgCount, so the badge on the tab and the one on home
        // are read separately.
        View tabBadge = tabs.getTabWidget().getChildTabViewAt(1);
        // 专升本 (admitted): no countdown; 2 unread here (tab badge), 1 in the other class
        assertEquals(View.GONE, home.findViewById(R.id.tvHaveDay).getVisibility());
        assertEquals("1", text(home, R.id.tvMsgCount));
        assertEquals("2", text(tabBadge, R.id.tvMsgCount));
        // tvCourse opens the class list; the current class's row hides its unread count and the
        // other class's row shows it.
        tap(home.findViewById(R.id.tvCourse));
        RecyclerView classes = home.findViewById(R.id.rvChooseCourse);
        assertEquals("专升本 · 广东开放大学", text(row(classes, 0), R.id.tvCourse));
        assertEquals(View.GONE, row(classes, 0).findViewById(R.id.tvMsgCount).getVisibility());
        assertEquals(View.VISIBLE, row(classes, 1).findViewById(R.id.tvMsgCount).getVisibility());

        // Picking the second class hides the list and sets the UserInfo level to 0; home then
        // shows that class's countdown, and the two badge counts swap.
        tap(row(classes, 1).findViewById(R.id.tvCourse));
        assertEquals(View.GONE, home.findViewById(R.id.viewChooseCourse).getVisibility());
        assertEquals(0, UserInfo.getUserInfo().getLevel());
        // 高起专 (waiting for audit): the countdown to the exam; the badges swap
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvHaveDay).getVisibility());
        // Only digits are checked, because the day count changes from day to day.
        assertTrue(text(home, R.id.tvDayCount).matches("\\d+"));
        assertEquals("2", text(home, R.id.tvMsgCount));
        assertEquals("1", text(tabBadge, R.id.tvMsgCount));
        // that enrolment withdrawn: a refresh selects the one class left, with its own unread count
        server.all("enrolls").remove(enroll("5002"));
        pull(home.findViewById(R.id.smartRefreshLayout));
        idleNetwork();
        assertEquals(1, UserInfo.getUserInfo().getLevel());
        assertEquals(View.GONE, home.findViewById(R.id.tvMsgCount).getVisibility());
        assertEquals("2", text(tabBadge, R.id.tvMsgCount));
    }

    @Test
    public void job20_questionnaire() {
        // This user has not answered the questionnaire, so home opens with a dialog asking for it.
        start("440105199709103315", "wq123456", 0);
        AlertDialog ask = dialog();
        assertEquals("为了给您提供更好的服务\n请协助我们完成问卷调查", message(ask));
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // The ask dialog stays open while the questionnaire runs and closes only once the finished
        // questionnaire's result reaches main.
        assertTrue(ask.isShowing());
        QuestionActivity question = follow(main);
        RecyclerView list = question.findViewById(R.id.rvQuestion);
        assertEquals(3, list.getAdapter().getItemCount());
        // tvToolbarRight submits; while any question is incomplete it only toasts.
        tap(question.findViewById(R.id.tvToolbarRight));
        assertEquals("请完成问卷调查", ShadowToast.getTextOfLatestToast());
        // answered out of order, each question keeps its own answers
        tap(row(row(list, 2).findViewById(R.id.rvAnswer), 1));
        // "其他" asks for the answer in words: ticked with none typed, nothing is sent
        tap(row(row(list, 0).findViewById(R.id.rvAnswer), 3));
        // Resetting the toast record makes the next assertion prove that a new toast was shown,
        // not the earlier one.
        ShadowToast.reset();
        tap(question.findViewById(R.id.tvToolbarRight));
        assertEquals("请完成问卷调查", ShadowToast.getTextOfLatestToast());
        ((EditText) row(list, 0).findViewById(R.id.etAnswer)).setText("同事推荐");
        // Typing text for 其他 completes the first question, but question 2 is still unanswered, so
        // the submit is refused again.
        tap(question.findViewById(R.id.tvToolbarRight));
        assertEquals("请完成问卷调查", ShadowToast.getTextOfLatestToast());
        // Two options on question 2 and a second one on question 3 are stored as comma-joined
        // answers.
        tap(row(row(list, 1).findViewById(R.id.rvAnswer), 0));
        tap(row(row(list, 2).findViewById(R.id.rvAnswer), 0));
        tap(row(row(list, 1).findViewById(R.id.rvAnswer), 2));
        tap(question.findViewById(R.id.tvToolbarRight));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follow(question) instanceof QuestionFinishActivity);
        // Handing the questionnaire's result to main closes the ask dialog.
        result(question, main);
        assertFalse(ask.isShowing());
        // The user's mark becomes 1, and each answer is stored under its question text; for 其他 the
        // typed words are stored instead of the option.
        assertEquals(1, server.find("users", "id", "1003").get("mark").getAsInt());
        assertEquals("同事推荐", server.find("questionAnswers", "question", "您是通过什么渠道了解到我们的？").get("answer").getAsString());
        assertEquals("工作晋升,个人兴趣", server.find("questionAnswers", "question", "您希望提升学历的原因有哪些？（可多选）").get("answer").getAsString());
        assertEquals("录播视频,线上直播", server.find("questionAnswers", "question", "您希望的学习方式有哪些？（可多选）").get("answer").getAsString());
        // the home screen no longer asks
        start(null, null, 0);
        // Reopened, home no longer asks for the questionnaire.
        assertEquals("", message(dialog()));
    }

    @Test
    public void homeScreenShowsEachEnrolmentStatus() {
        login("13800138001", "zx123456");
        // Expected home dialog per status, indexed by status 0 to 4: 0 and 1 show the countdown, 2
        // shows the refusal with its reason, 3 asks for the notice to be signed again.
        String[] dialogs = {"", "", "不通过理由：照片模糊", "请重新签署告知书", ""};
        for (int status = 0; status <= 4; status++) {
            // Status and reason are set on the server record before each reopen; only status 2
            // gets a non-empty reason.
            enroll("5001").addProperty("status", status);
            enroll("5001").addProperty("reason", status == 2 ? "照片模糊" : "");
            View home = start(null, null, 0);
            assertEquals("status " + status, status <= 1, home.findViewById(R.id.tvHaveDay).getVisibility() == View.VISIBLE);
            assertEquals(dialogs[status], message(dialog()));
            // Dismissing matters because otherwise, on a status with no new dialog, message would
            // still read this one as showing.
            if (dialog() != null) {
                dialog().dismiss();
            }
        }
    }

    @Test
    public void auditOfAnEnrolmentAnotherAuditorDecided() {
        login("13900139001", "zjg12345");
        // Detail opened directly with an id extra; record 5004 is already passed, so tvRefuse
        // reads 审核已通过 and the pass button is hidden.
        SignUpDetailActivity passed = open(SignUpDetailActivity.class, new Intent().putExtra("id", "5004"));
        idleNetwork();
        assertEquals("审核已通过", text(passed, R.id.tvRefuse));
        assertEquals(View.GONE, passed.findViewById(R.id.tvPass).getVisibility());
        // Tapping the label opens no dialog: the latest dialog is still the very object seen
        // before.
        AlertDialog before = dialog();
        tap(passed.findViewById(R.id.tvRefuse));
        assertSame(before, dialog());

        SignUpDetailActivity waiting = open(SignUpDetailActivity.class, new Intent().putExtra("id", "5005"));
        idleNetwork();
        // The record turns to status 1 only after the detail has loaded, so pass is still offered;
        // confirming gets 该报名已审核, the screen stays open and the status stays 1.
        enroll("5005").addProperty("status", 1);
        tap(waiting.findViewById(R.id.tvPass));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("该报名已审核", ShadowToast.getTextOfLatestToast());
        assertFalse(waiting.isFinishing());
        assertEquals(1, enroll("5005").get("status").getAsInt());
    }
}
