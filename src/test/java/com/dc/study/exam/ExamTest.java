/*
 * Drives the course screens end to end against the stub server as a logged-in student, then checks
 * the server's stored data to confirm what the app sent. courseTab logs in, picks a class of one
 * level on the home tab and returns the Course tab. open, next and follow step from a tap to the
 * activity it started, while choose, photo and confirm answer and submit a paper. Before each
 * test, RxJava's computation scheduler is replaced by the frozen clock, and it is reset after, so
 * exam timers move only when a test triggers or advances it. submit skips the screens and calls
 * CourseService directly to check scoring.
 */
package com.dc.study.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dc.study.AppTest;
import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.modle.Answer;
import com.dc.study.modle.AnswerRequest;
import com.dc.study.modle.AnswerResult;
import com.dc.study.service.CourseService;
import com.dc.study.ui.activity.AnswerExamActivity;
import com.dc.study.ui.activity.AnswerResultActivity;
import com.dc.study.ui.activity.CourseScreenListActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.MyErrorSubjectActivity;
import com.dc.study.ui.activity.MyNoteActivity;
import com.dc.study.ui.activity.SeeJieXiActivity;
import com.dc.study.ui.activity.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** Jobs 29 to 33: practice and exam papers, homework and final exam, wrong answers, teaching plan, course note. */
public class ExamTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own clock at time
     * zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void stopTheClock() {
        // The handler ignores the default scheduler it is given and always returns the frozen
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        // reset() also drops the io handler that job30 sets, so no test inherits the trampoline.
        RxJavaPlugins.reset();
    }

    /**
     * The Course tab of 张晓明 (专升本 admitted: status 1; 高起专 waiting: status 0) after choosing his class of that
     * level on the home tab, as it opens.
     */
    static View courseTab(String levelName) {
        // The fixed student account must log in, or every course test fails here.
        assertNotNull(login("13800138001", "zx123456"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleNetwork();
        // The home fragment is found by a tag equal to the R.string.home text, not by an id.
        View home = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home)).getView();
        tap(home.findViewById(R.id.tvCourse));
        RecyclerView classes = home.findViewById(R.id.rvChooseCourse);
        // Only rows currently laid out are scanned. Every row whose name starts with levelName is
        // tapped, not just the first.
        for (int i = 0; i < classes.getChildCount(); i++) {
            TextView name = classes.getChildAt(i).findViewById(R.id.tvCourse);
            if (name.getText().toString().startsWith(levelName)) {
                tap(name);
            }
        }
        // Index 2 is the third tab, the Course tab.
        return tab(main, 2);
    }

    /** The screen a button of the Course tab opens. */
    static <T extends Activity> T open(View courseTab, int button) {
        tap(courseTab.findViewById(button));
        // The tab's view context is the hosting MainActivity, which follow is given to find the
        // screen the tap started.
        return follow((Activity) courseTab.getContext());
    }

    /** Texts of a list's rows (one view id in each). */
    static String rows(Activity a, int list, int id) {
        RecyclerView rv = a.findViewById(list);
        StringBuilder sb = new StringBuilder();
        // Rows are joined with "|", so rows "A" and "B" give "A|B" and an empty list gives "".
        // Each row must have a TextView with that id, or the cast fails.
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) rv.getChildAt(i).findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** Taps the options with these texts. */
    static void choose(Activity a, String... options) {
        RecyclerView rv = a.findViewById(R.id.rvOptions);
        // Texts are compared in full and tapped in the order given, so a multi-choice answer is
        // built by successive taps; a text that matches no row taps nothing.
        for (String o : options) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (((TextView) rv.getChildAt(i).findViewById(R.id.tvOptionsTitle)).getText().toString().equals(o)) {
                    tap(rv.getChildAt(i));
                }
            }
        }
    }

    /** The next question's screen. */
    static AnswerExamActivity next(AnswerExamActivity a) {
        tap(a.findViewById(R.id.tvNext));
        return follow(a);
    }

    /** Answers the essay with a photo picked in the system picker, and waits for its upload. */
    void photo(AnswerExamActivity a) throws Exception {
        // A 40 by 30 pixel PNG is written to the app cache and overwritten on each call.
        File png = new File(MyApp.instance.getCacheDir(), "essay.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView answer = a.findViewById(R.id.ivImg);
        // The old drawable is kept so the wait ends only when the ImageView shows a different
        // drawable object, which is after the picked photo has come back.
        Drawable before = answer.getDrawable();
        tap(answer);
        pick(a, png);
        waitFor(() -> answer.getDrawable() != before);
    }

    static void confirm() {
        // This clicks the positive button of the most recent AlertDialog, so a dialog must already
        // be showing; idleNetwork then lets the resulting request finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleNetwork();
    }

    @Test
    public void job29MockPaperScoredWithResultAndExplanations() throws Exception {
        // The 高起专 class's tvMoNi button opens mock papers; the same button opens homework for 专升本
        // (job30).
        View course = courseTab("高起专");
        CourseScreenListActivity list = open(course, R.id.tvMoNi);
        assertEquals("模拟试题", text(list, R.id.tvTitle));
        assertEquals("高起专 语文（备考）", rows(list, R.id.rvCourseType, R.id.tvTitle));
        assertEquals("语文模拟试题（一）", rows(list, R.id.rvCourse, R.id.tvCourse));
        RecyclerView papers = list.findViewById(R.id.rvCourse);
        tap(papers.getChildAt(0));
        AnswerExamActivity q = follow(list);
        // This runs what the paper screen scheduled at time zero on the frozen clock, before the
        // timer label is read.
        clock.triggerActions();
        idleNetwork();
        assertEquals("00:30:00", text(q, R.id.tvTime));
        assertEquals(View.GONE, q.findViewById(R.id.tvSeeAnswer).getVisibility());
        assertEquals("1/5 单选题 成语“胸有成竹”原指哪位画家画竹？", text(q, R.id.tvCount) + " " + text(q, R.id.tvType) + " " + text(q, R.id.tvOptionsTitle));
        choose(q, "文与可");
        AnswerExamActivity first = q;
        tap(next(first).findViewById(R.id.tvPre));  // page 2, back to page 1, and on again
        q = next(first);
        assertEquals("多选题", text(q, R.id.tvType));
        choose(q, "韩愈", "欧阳修");
        q = next(q);
        assertEquals("填空题", text(q, R.id.tvType));
        ((EditText) q.findViewById(R.id.etTianKong)).setText("诗经");
        q = next(q);
        assertEquals("问答题", text(q, R.id.tvType));
        photo(q);
        q = next(q);
        assertEquals("5/5 判断题", text(q, R.id.tvCount) + " " + text(q, R.id.tvType));
        choose(q, "错误");
        tap(q.findViewById(R.id.tvFinish));
        confirm();
        AnswerResultActivity result = follow(q);
        assertTrue(q.isFinishing());
        assertEquals("1✓2✗3✓4✓5✓", marks(result));
        JsonObject submitted = server.find("examSubmits", "paperId", "7103");
        assertEquals(80, submitted.get("score").getAsInt());
        assertEquals(5, submitted.getAsJsonArray("answers").size());
        // Answer index 3 is the fourth question, the essay; the last segment of its URL is the
        // file name the server stored.
        String photo = submitted.getAsJsonArray("answers").get(3).getAsJsonObject().get("answer").getAsString();
        assertNotNull(server.file(photo.substring(photo.lastIndexOf('/') + 1)));
        assertEquals("A,C", server.find("wrongSubjects", "subjectId", "710302").get("myAnswer").getAsString());
        // The paper row in the still-open list now shows its finished mark.
        assertEquals(View.VISIBLE, papers.getChildAt(0).findViewById(R.id.tvFinished).getVisibility());

        tap(result.findViewById(R.id.tvSeeAnswer));
        SeeJieXiActivity see = follow(result);
        tap(see.findViewById(R.id.tvNext));
        assertEquals("2/5 多选题", text(see, R.id.tvCount) + " " + text(see, R.id.tvType));
        assertEquals("A,C | A,C,D", text(see, R.id.tvMyAnswer) + " | " + text(see, R.id.tvCorrectAnswer));
        assertTrue(text(see, R.id.tvJieXi).startsWith("唐宋八大家"));
    }

    /**
     * Ending early through tvBackList still scores the paper. Unanswered questions show an empty
     * answer, which is why the expected strings end in spaces.
     */
    @Test
    public void mockPaperEndedEarlyExplainsTheQuestionsLeftWithNoAnswer() {
        CourseScreenListActivity list = open(courseTab("高起专"), R.id.tvMoNi);
        tap(((RecyclerView) list.findViewById(R.id.rvCourse)).getChildAt(0));
        AnswerExamActivity q = follow(list);
        choose(q, "文与可");
        q = next(q);
        tap(q.findViewById(R.id.tvBackList));
        confirm();
        AnswerResultActivity result = follow(q);
        tap(result.findViewById(R.id.tvSeeAnswer));
        SeeJieXiActivity see = follow(result);
        assertEquals("1/5 A", text(see, R.id.tvCount) + " " + text(see, R.id.tvMyAnswer));
        tap(see.findViewById(R.id.tvNext));
        assertEquals("2/5 多选题 ", text(see, R.id.tvCount) + " " + text(see, R.id.tvType) + " " + text(see, R.id.tvMyAnswer));
        tap(see.findViewById(R.id.tvNext));
        assertEquals("3/5 填空题  ", text(see, R.id.tvCount) + " " + text(see, R.id.tvType) + " " + text(see, R.id.tvMyAnswer)
                + " " + text(see, R.id.etTianKong));
    }

    @Test
    public void job30HomeworkWithAnswersShownAndFinalExamEndedByItsClock() {
        View course = courseTab("专升本");
        // For 专升本, tvMoNi opens homework, which has no timer and shows each answer on request.
        CourseScreenListActivity homework = open(course, R.id.tvMoNi);
        assertEquals("习题作业 第一章 计算机基础知识 课后作业", text(homework, R.id.tvTitle) + " " + rows(homework, R.id.rvCourse, R.id.tvCourse));
        tap(((RecyclerView) homework.findViewById(R.id.rvCourse)).getChildAt(0));
        AnswerExamActivity q = follow(homework);
        assertEquals(View.GONE, q.findViewById(R.id.tvTime).getVisibility());
        choose(q, "字节");
        tap(q.findViewById(R.id.tvSeeAnswer));
        assertEquals("A B 位（bit）是最小单位，字节（Byte）是基本单位。", text(q, R.id.tvMyAnswer) + " " + text(q, R.id.tvCorrectAnswer) + " " + text(q, R.id.tvJieXi));
        q = next(q);
        choose(q, "正确");
        tap(q.findViewById(R.id.tvSeeAnswer));
        assertEquals("正确 正确", text(q, R.id.tvMyAnswer) + " " + text(q, R.id.tvCorrectAnswer));
        q = next(q);
        ((EditText) q.findViewById(R.id.etTianKong)).setText("1024");
        assertEquals("提交", text(q, R.id.tvFinish));
        tap(q.findViewById(R.id.tvFinish));
        confirm();
        AnswerResultActivity result = follow(q);
        // Question 1 is wrong because 字节 is option A while the correct answer is B.
        assertEquals("1✗2✓3✓", marks(result));
        // Tapping a grid cell opens the explanations at that question: child 1 opens page 2/3.
        tap(((RecyclerView) result.findViewById(R.id.recyclerview)).getChildAt(1));
        SeeJieXiActivity see = follow(result);
        RecyclerView options = see.findViewById(R.id.rvOptions);
        assertEquals("2/3 判断题 正确", text(see, R.id.tvCount) + " " + text(see, R.id.tvType) + " " + text(see, R.id.tvMyAnswer));
        // The student's answer, 正确, is shown as the first option, checked.
        assertTrue(((CheckedTextView) options.getChildAt(0).findViewById(R.id.tvOptionsNo)).isChecked());
        assertEquals(View.VISIBLE, ((RecyclerView) homework.findViewById(R.id.rvCourse)).getChildAt(0).findViewById(R.id.tvFinished).getVisibility());

        // The countdown asks for more ticks on the io scheduler: run that at once, so the clock's ticks never outrun it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // For 专升本, tvCuoTi opens final exams; for 高起专 it opens wrong answers (job31).
        CourseScreenListActivity finals = open(course, R.id.tvCuoTi);
        assertEquals("期末考试 大学英语（二）期末考试", text(finals, R.id.tvTitle) + " " + rows(finals, R.id.rvCourse, R.id.tvCourse));
        tap(((RecyclerView) finals.findViewById(R.id.rvCourse)).getChildAt(0));
        q = follow(finals);
        clock.triggerActions();
        idleNetwork();
        assertEquals(View.GONE, q.findViewById(R.id.tvSeeAnswer).getVisibility());
        assertEquals("01:00:00", text(q, R.id.tvTime));
        choose(q, "goes");
        // Ten minutes pass on page 1, and page 2 then reads 00:50:00: the remaining time carries
        // over from page to page instead of restarting.
        tick(600);
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);  // page 2 starts half a second after a tick: page 1's clock ends first
        q = next(q);
        clock.triggerActions();
        idleNetwork();
        assertEquals("00:50:00", text(q, R.id.tvTime));
        choose(q, "apple", "banana");
        q = next(q);
        clock.triggerActions();
        idleNetwork();
        // the time runs out on the last page: page 1's clock ends first and asks nothing; the last page's
        // clock asks once, and the dialog's 提交 sends every page's answers
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        // After 2998 of the 3000 remaining seconds the label reads 00:00:02; one more second
        // leaves it at "00:00" with the end-of-exam dialog.
        tick(2998);
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:02", text(q, R.id.tvTime));
        tick(1);
        assertEquals("00:00", text(q, R.id.tvTime));
        assertEquals(dialogs + 1, ShadowAlertDialog.getShownDialogs().size());
        assertEquals("考试结束，请提交试卷", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        // Question 3 was never answered, so it is marked wrong.
        assertEquals("1✓2✓3✗", marks(follow(q)));
        View paper = ((RecyclerView) finals.findViewById(R.id.rvCourse)).getChildAt(0);
        assertEquals(View.VISIBLE, paper.findViewById(R.id.tvFinished).getVisibility());
        // Drains every activity started so far, so the check below sees only what the next tap
        // starts.
        while (shadowOf(finals).getNextStartedActivity() != null) {
        }
        tap(paper);
        // A submitted final exam opens nothing when tapped again.
        assertNull(shadowOf(finals).getNextStartedActivity());
    }

    /** Lets the seconds pass, 30 at a time (the main thread takes the countdown's ticks in between). */
    void tick(int seconds) {
        // Steps of at most 30 seconds. For example, tick(600) makes 20 steps, and tick(2998) makes
        // 99 steps of 30 then one of 28 (2998 − 2970). Idling the main looper after each step lets
        // posted ticks update the screen.
        for (int i = 0; i < seconds; i += 30) {
            clock.advanceTimeBy(Math.min(30, seconds - i), TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The result grid: each number with ✓ (right) or ✗ (wrong, red). */
    static String marks(AnswerResultActivity result) {
        RecyclerView grid = result.findViewById(R.id.recyclerview);
        // A number whose tint is exactly colorMsgBg counts as wrong; any other tint counts as
        // right, giving strings such as "1✓2✗".
        int red = result.getResources().getColor(R.color.colorMsgBg);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView no = grid.getChildAt(i).findViewById(R.id.tvNo);
            marks.append(no.getText()).append(no.getBackgroundTintList().getDefaultColor() == red ? "✗" : "✓");
        }
        return marks.toString();
    }

    @Test
    public void job31WrongAnswersFilteredByPaperKindAndDeleted() {
        View course = courseTab("高起专");
        // Three kinds are listed: row 0 has three wrong answers, row 1 (mock) none, and row 2
        // (past papers) one.
        CourseScreenListActivity list = open(course, R.id.tvCuoTi);
        assertEquals("我的错题 高起专 语文（备考）", text(list, R.id.tvTitle) + " " + rows(list, R.id.rvCourseType, R.id.tvTitle));
        assertEquals("题库练习|模拟试题|历年真题", rows(list, R.id.rvCourse, R.id.tvCourse));
        RecyclerView kinds = list.findViewById(R.id.rvCourse);
        tap(kinds.getChildAt(2));
        MyErrorSubjectActivity errors = follow(list);
        assertEquals("1/1 单选题 《史记》的作者是（ ） A B", page(errors));
        tap(kinds.getChildAt(1));
        follow(list);
        // An empty kind opens no list and only shows a toast.
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());

        tap(kinds.getChildAt(0));
        errors = follow(list);
        assertEquals("1/3 单选题 “落霞与孤鹜齐飞，秋水共长天一色”出自哪篇作品？ A B", page(errors));
        RecyclerView options = errors.findViewById(R.id.rvOptions);
        // The student's answer A is shown checked, and the other options are not.
        assertTrue(((CheckedTextView) options.getChildAt(0).findViewById(R.id.tvOptionsNo)).isChecked());
        assertFalse(((CheckedTextView) options.getChildAt(1).findViewById(R.id.tvOptionsNo)).isChecked());
        tap(errors.findViewById(R.id.tvDel));
        confirm();
        // Deleting after confirm removes record id 1 on the server, and the page moves to what was
        // the second question.
        assertNull(server.find("wrongSubjects", "id", "1"));
        assertEquals("1/2 多选题 下列作品中，属于鲁迅作品的有（ ） A A,C", page(errors));
        tap(errors.findViewById(R.id.tvNext));
        assertEquals("2/2 填空题 “学而不思则罔，____。”（《论语》） 思而不学则怠 思而不学则殆", page(errors));
        // A fill-in question hides the options list.
        assertEquals(View.GONE, options.getVisibility());
        tap(errors.findViewById(R.id.tvDel));
        confirm();
        assertEquals("1/1 多选题", text(errors, R.id.tvCount) + " " + text(errors, R.id.tvType));
        tap(errors.findViewById(R.id.tvDel));
        confirm();
        // Deleting the last remaining question finishes the screen; of the student's records, only
        // id 4 is left.
        assertTrue(errors.isFinishing());
        assertEquals("[4]", ids(server.where("wrongSubjects", "userId", "1001")));
    }

    static String page(Activity a) {
        // Five fields are joined by single spaces, so an empty answer shows as two spaces in a
        // row.
        return text(a, R.id.tvCount) + " " + text(a, R.id.tvType) + " " + text(a, R.id.tvTitle) + " "
                + text(a, R.id.tvMyAnswer) + " " + text(a, R.id.tvCorrectAnswer);
    }

    static String ids(List<JsonObject> list) {
        // List.toString() format, such as "[4]" for one record with id 4.
        return list.stream().map(o -> o.get("id").getAsString()).collect(Collectors.toList()).toString();
    }

    @Test
    public void job32TeachingPlanOfTheAdmittedMajor() {
        View course = courseTab("专升本");
        // The plan is changed in the server's data in place before the screen opens, so the app
        // fetches content that ends with an img tag.
        JsonObject plan = server.data().getAsJsonArray("eduplans").get(0).getAsJsonObject();
        plan.addProperty("content", plan.get("content").getAsString() + "<img src=\"" + server.fileUrl("xlcx.png") + "\">");
        WebViewActivity web = open(course, R.id.tvLianXi);
        assertEquals("教学计划", text(web, R.id.tvTitle));
        WebView page = web.findViewById(R.id.webDetails);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h3>专升本 计算机科学与技术 教学计划</h3>"));
        // The app rewrites each img tag to add a max-width style, so images fit the screen.
        assertTrue(html.contains("<img style=\"max-width:100%;height:auto\" src=\"" + server.fileUrl("xlcx.png") + "\">"));
        // a link followed: back returns to the plan, and the key counts as handled
        shadowOf(page).pushEntryToHistory("about:plan");
        shadowOf(page).pushEntryToHistory(server.fileUrl("xlcx_guide.html"));
        assertTrue(web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Back goes one step back in the page history, and the activity stays open.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void job33NoteSavedAndShownNextTime() {
        View course = courseTab("专升本");
        // For 专升本, tvZhenTi opens the course note; for 高起专 it opens past papers.
        MyNoteActivity note = open(course, R.id.tvZhenTi);
        EditText content = note.findViewById(R.id.etContent);
        assertEquals("", content.getText().toString());
        content.setText("第一章：计算机由五大部件组成。");
        tap(note.findViewById(R.id.tvSave));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());
        note = open(course, R.id.tvZhenTi);
        content = note.findViewById(R.id.etContent);
        assertEquals("第一章：计算机由五大部件组成。", content.getText().toString());
        content.setText("第二章：操作系统管理软硬件资源。");
        tap(note.findViewById(R.id.tvSave));
        JsonArray notes = server.data().getAsJsonArray("courseNotes");
        // A second save updates the single stored note instead of adding another.
        assertEquals(1, notes.size());
        assertEquals("第二章：操作系统管理软硬件资源。", notes.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, notes.get(0).getAsJsonObject().get("level").getAsInt());
    }

    @Test
    public void questionBankTabsAndPastPapersPassTheirTypeCodes() {
        View course = courseTab("高起专");
        // For 高起专, tvLianXi opens the question bank; for 专升本 it opens the teaching plan (job32).
        CourseScreenListActivity bank = open(course, R.id.tvLianXi);
        assertEquals("题库练习", text(bank, R.id.tvTitle));
        RecyclerView papers = bank.findViewById(R.id.rvCourse);
        assertEquals("语文题库 第一章 文学常识|语文题库 第二章 古诗文阅读", rows(bank, R.id.rvCourse, R.id.tvCourse));
        assertEquals(View.VISIBLE, papers.getChildAt(0).findViewById(R.id.tvFinished).getVisibility());
        TabLayout tabs = bank.findViewById(R.id.myTab);
        // The TabLayout's child 0 is its tab strip, whose child 2 is the third tab's view.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals("问答题", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        assertEquals("语文题库 第一章 文学常识", rows(bank, R.id.rvCourse, R.id.tvCourse));
        // Under this tab the paper shows no finished mark, though it does under the first tab.
        assertEquals(View.GONE, papers.getChildAt(0).findViewById(R.id.tvFinished).getVisibility());
        tap(papers.getChildAt(0));
        AnswerExamActivity essay = follow(bank);
        assertEquals("1/1 问答题 短文写作\n以“坚持”为话题写一段不少于200字的短文，写在纸上拍照上传。", text(essay, R.id.tvCount) + " "
                + text(essay, R.id.tvType) + " " + text(essay, R.id.tvJianDaTitle));
        assertEquals(View.GONE, essay.findViewById(R.id.tvTime).getVisibility());
        tap(essay.findViewById(R.id.tvSeeAnswer));
        // Asking for the answer before uploading a photo only shows a toast.
        assertEquals("请上传答案", ShadowToast.getTextOfLatestToast());

        CourseScreenListActivity past = open(course, R.id.tvZhenTi);
        assertEquals("历年真题 2024年成人高考（高起专）语文真题", text(past, R.id.tvTitle) + " " + rows(past, R.id.rvCourse, R.id.tvCourse));
        tap(((RecyclerView) past.findViewById(R.id.rvCourse)).getChildAt(0));
        AnswerExamActivity q = follow(past);
        assertEquals("1/2 单选题", text(q, R.id.tvCount) + " " + text(q, R.id.tvType));
        assertEquals(View.VISIBLE, q.findViewById(R.id.tvSeeAnswer).getVisibility());
        assertEquals(View.GONE, q.findViewById(R.id.tvTime).getVisibility());
    }

    @Test
    public void submissionsScoredFromTheStoredAnswers() {
        login("13800138001", "zx123456");
        server.putFile("essay_1001.png", new byte[]{1});
        // Spaces around a fill-in answer and the order of multi-choice options don't matter: "
        // 思而不学则殆 " and "C,A" are both right. The essay counts as right only when its URL names a
        // file the server holds.
        assertEquals("1✓2✓3✓4✓5✓", submit(7101, "B", "C,A", " 思而不学则殆 ", server.fileUrl("essay_1001.png"), "正确"));
        assertEquals("1✗2✗3✗4✗5✗", submit(7101, "A", "A,C,D", "思而不学", server.fileUrl("essay_none.png"), "错误"));
        assertEquals("A,C,D", server.find("wrongSubjects", "subjectId", "710102").get("myAnswer").getAsString());
        assertEquals(1, server.where("wrongSubjects", "subjectId", "710102").size());
        // Final paper 7106 has three questions; the two left out are marked wrong. A second
        // submission is refused, and its toast text is returned.
        assertEquals("1✓2✗3✗", submit(7106, "B"));
        assertEquals("期末考试只能提交一次", submit(7106, "B"));
    }

    /** Submits answers (in the paper's order) through the app's CourseService; the marks, or the refusal shown. */
    static String submit(int paperId, String... answers) {
        AnswerRequest request = new AnswerRequest();
        request.setPaperId(paperId);
        request.setSubjects(new ArrayList<>());
        for (int i = 0; i < answers.length; i++) {
            Answer answer = new Answer();
            // Question ids are paperId × 100 + position, so paper 7101 gives 710101 to 710105.
            answer.setId(paperId * 100 + i + 1);
            answer.setAnswer(answers[i]);
            request.getSubjects().add(answer);
        }
        // One-element arrays let the anonymous callback hand results back to this method.
        String[] marks = new String[1];
        boolean[] done = new boolean[1];
        CourseService service = new CourseService();
        service.setOnExamSubmitCallback(new CourseCallback.OnExamSubmitCallback() {
            public void onExamSubmit(List<AnswerResult> results) {
                // A result of type 1 is marked wrong; any other type is marked right.
                marks[0] = results.stream().map(r -> r.getIdx() + (r.getType() == 1 ? "✗" : "✓")).collect(Collectors.joining());
            }

            public void complete() {
                done[0] = true;
            }

            public void loading() {
            }
        });
        service.examSubmit(request);
        waitFor(() -> done[0]);
        // When no results arrived, the refusal toast is returned instead.
        return marks[0] != null ? marks[0] : ShadowToast.getTextOfLatestToast();
    }
}
