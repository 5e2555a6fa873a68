/*
 * Drives the app's home, catalogue, job-training and course screens under Robolectric by tapping
 * views and following the activities each tap starts. It then checks titles, list texts, lock
 * icons, inline HTML or loaded URLs, and the study records the stub server keeps. Within one test,
 * the launcher screen is opened once through the main field and reused by every tab call; the
 * student's course tab logs in before opening it. tapLesson drains earlier started intents first,
 * so its null result means the tap itself started nothing. The failure test edits server data in
 * place before opening the screen that loads it.
 */
package com.dc.study;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dc.study.ui.activity.CourseDetailActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.PlayVideoActivity;
import com.dc.study.ui.widget.VideoPlayerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.zcwip.android_pdf_viewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 21-28: the home information pages, the public catalogue, job training, my courses and studying a lesson.
 */
public class CoursesTest extends AppTest {
    /**
     * Opened on first use by tab(int) and kept for the rest of the test, so later tab calls,
     * follow(main) and the course tab's reload checks all work on the same activity instance.
     */
    private MainActivity main;

    /** The launcher's screen on the given tab (0 home, 2 course for a student), and the tab's view. */
    private View tab(int index) {
        // Only the first call opens the launcher; myCourses keeps views taken from this instance
        // and expects them to change after switching tabs, which a second launcher would break.
        if (main == null) {
            main = open(MainActivity.class, new Intent());
        }
        return tab(main, index);
    }

    /** The student's Course tab as it opens. */
    private View courseTab() {
        login("13800138001", "zx123456");
        return tab(2);
    }

    /**
     * Reads the data of the last loadDataWithBaseURL call on the WebView, so it sees only HTML
     * passed inline; pages loaded by URL are checked with getLastLoadedUrl instead.
     */
    private static String html(View web) {
        return shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Collects the text of every tab in the screen's myTab layout in order; an empty list means no
     * tab was added, which courseDetailPageTypes expects when the course is refused.
     */
    private static List<CharSequence> tabs(Activity a) {
        TabLayout tabs = a.findViewById(R.id.myTab);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText());
        }
        return titles;
    }

    /** Lock icons shown in a lesson directory. */
    private static List<Boolean> locks(View dir) {
        // One entry per adapter item, true only where the row's lock icon is VISIBLE, so INVISIBLE
        // and GONE both read as unlocked; the loop bound is the adapter's item count, not the
        // laid-out children.
        List<Boolean> locks = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) dir).getAdapter().getItemCount(); i++) {
            locks.add(row(dir, i).findViewById(R.id.ivLock).getVisibility() == View.VISIBLE);
        }
        return locks;
    }

    /** Taps a lesson and returns the screen it started, or null. */
    private static Intent tapLesson(Activity detail, int i) {
        // Empties the queue of already started intents; without this, a leftover intent from
        // opening the screen or an earlier lesson would be returned and a locked lesson would look
        // as if it opened.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // earlier screens
        }
        tap(row(detail.findViewById(R.id.rvCourse), i));
        // Null means the tap started no screen, which the tests read as a locked lesson or a
        // refused open.
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Counts the stub server's study records for one lesson id; the tests expect exactly 1 after a
     * lesson is opened once, so a duplicate record would show as 2.
     */
    private int studies(String courseSubId) {
        return server.where("studies", "courseSubId", courseSubId).size();
    }

    @Test
    public void bannerArticle() {
        // The banner's first child is taken as its ViewPager, and the pager's first child is the
        // page that gets tapped.
        ViewPager pages = (ViewPager) ((ViewGroup) tab(0).findViewById(R.id.banner)).getChildAt(0);
        tap(pages.getChildAt(0));
        Activity article = follow(main);
        assertEquals("2025年成人高考报名正式启动", text(article, R.id.tvTitle));
        assertTrue(html(article.findViewById(R.id.webDetails)).contains("8月底开始"));
    }

    @Test
    public void adultExamIntroduction() {
        tap(tab(0).findViewById(R.id.tvAdultTest));
        Activity page = follow(main);
        assertEquals("成人高考", text(page, R.id.tvTitle));
        assertTrue(html(page.findViewById(R.id.webDetails)).contains("国家承认学历的招生考试"));
    }

    @Test
    public void degreeQuery() {
        tap(tab(0).findViewById(R.id.tvEducationQuery));
        Activity query = follow(main);
        assertTrue(html(query.findViewById(R.id.webview)).contains("输入证书编号与姓名"));
        tap(query.findViewById(R.id.tvSearch));
        // The search and guide buttons open a WebView screen by URL, so these compare the last
        // loaded URL with the stub server's file URL rather than inline HTML.
        assertEquals(server.fileUrl("xlcx_search.html"), shadowOf((WebView) follow(query).findViewById(R.id.webDetails)).getLastLoadedUrl());
        tap(query.findViewById(R.id.tvLookVideo));
        assertEquals(server.fileUrl("xlcx_guide.html"), shadowOf((WebView) follow(query).findViewById(R.id.webDetails)).getLastLoadedUrl());
    }

    @Test
    public void admissionQuery() {
        tap(tab(0).findViewById(R.id.tvAdmitQuery));
        Activity page = follow(main);
        assertEquals("录取查询", text(page, R.id.tvTitle));
        assertEquals(server.fileUrl("lqcx.html"), shadowOf((WebView) page.findViewById(R.id.webDetails)).getLastLoadedUrl());
    }

    @Test
    public void publicCatalogueByLevel() {
        tap(tab(0).findViewById(R.id.ivZhuanShengBen));
        Activity list = follow(main);
        // The level list opens on its first tab; selecting another tab loads its courses over the
        // network, hence idleNetwork before the same RecyclerView is read again.
        assertEquals(asList("公共课", "专业基础课"), tabs(list));
        View rv = list.findViewById(R.id.rvCourse);
        assertEquals(asList("专升本 大学英语", "专升本 政治"), texts(rv, R.id.tvTitle));
        ((TabLayout) list.findViewById(R.id.myTab)).getTabAt(1).select();
        idleNetwork();
        assertEquals(asList("专升本 高等数学"), texts(rv, R.id.tvTitle));
        ((TabLayout) list.findViewById(R.id.myTab)).getTabAt(0).select();
        idleNetwork();
        tap(row(rv, 0));

        Activity detail = follow(list);
        assertEquals("专升本 大学英语", text(detail, R.id.tvTitle));
        assertEquals("主讲老师：吴丽华", text(detail, R.id.tvTeacher));
        assertEquals(asList("课程介绍", "课程目录"), tabs(detail));
        assertTrue(html(detail.findViewById(R.id.tvContent)).contains("词汇、语法、阅读与写作"));
        View dir = detail.findViewById(R.id.rvCourse);
        assertEquals("共3课程", text(detail, R.id.tvAllCourse));
        assertEquals(asList("第一讲 词汇", "第二讲 语法", "第三讲 阅读"), texts(dir, R.id.tvCourseTitle));
        assertEquals(asList("视频", "PDF", "图文"), texts(dir, R.id.tvCourseType));
        // a guest finds the lessons locked: none opens
        assertEquals(asList(true, true, true), locks(dir));
        assertNull(tapLesson(detail, 0));
    }

    @Test
    public void jobTraining() {
        tap(tab(0).findViewById(R.id.tvJobTrain));
        Activity jobs = follow(main);
        View rv = jobs.findViewById(R.id.rvJobTrain);
        assertEquals(asList("电子商务师", "人力资源管理师"), texts(rv, R.id.tvTitle));
        tap(row(rv, 0));

        Activity screen = follow(jobs);
        assertEquals("电子商务师", text(screen, R.id.tvTitle));
        // Modules and courses are two lists on one screen: tapping module 1 swaps the course list
        // from two courses to one, and tapping module 0 restores the first set before a course is
        // opened.
        View modules = screen.findViewById(R.id.rvCourseType);
        View courses = screen.findViewById(R.id.rvCourse);
        assertEquals(asList("基础知识", "实务操作"), texts(modules, R.id.tvTitle));
        assertEquals(asList("电子商务概论", "网络营销基础"), texts(courses, R.id.tvCourse));
        tap(row(modules, 1));
        assertEquals(asList("网店运营实务"), texts(courses, R.id.tvCourse));
        tap(row(modules, 0));
        tap(row(courses, 0));

        Activity detail = follow(screen);
        assertEquals("电子商务概论", text(detail, R.id.tvTitle));
        assertEquals("主讲老师：周建国", text(detail, R.id.tvTeacher));
        assertEquals(asList("课程介绍", "课程目录"), tabs(detail));
        assertTrue(html(detail.findViewById(R.id.tvContent)).contains("电子商务的概念"));
        assertEquals(asList("视频", "PDF", "图文"), texts(detail.findViewById(R.id.rvCourse), R.id.tvCourseType));
    }

    @Test
    public void myCourses() {
        View tab = courseTab();
        View rv = tab.findViewById(R.id.recyclerview);
        assertEquals("专升本", text(tab, R.id.tvState));
        assertEquals(asList("大学英语（二）", "计算机应用基础"), texts(rv, R.id.tvTitle));
        assertEquals(asList("已学1/3课时", "已学0/2课时"), texts(rv, R.id.tvCount));
        assertEquals("教学计划", text(tab, R.id.tvLianXi));
        tap(row(rv, 0));

        Activity detail = follow(main);
        assertEquals("大学英语（二）", text(detail, R.id.tvTitle));
        // Opened from my courses, the detail screen puts the directory tab first, the reverse of
        // the public page's order.
        assertEquals(asList("课程目录", "课程介绍"), tabs(detail));
        // the lesson after the first unstudied one is locked
        assertEquals(asList(false, false, true), locks(detail.findViewById(R.id.rvCourse)));

        // switching the class on the home tab (ChangeCourseEvent) reloads the course tab
        View home = tab(0);
        tap(home.findViewById(R.id.tvCourse));
        tap(row(home.findViewById(R.id.rvChooseCourse), 1).findViewById(R.id.tvCourse));
        // tab(2) reuses the same launcher, so the tab and rv views taken before the class switch
        // must now show the reloaded class.
        tab(2);
        assertEquals("高起专", text(tab, R.id.tvState));
        assertEquals(asList("高起专 语文（备考）"), texts(rv, R.id.tvTitle));
        assertEquals("题库练习", text(tab, R.id.tvLianXi));
    }

    @Test
    public void studyLessonsByType() throws Exception {
        View tab = courseTab();
        View rv = tab.findViewById(R.id.recyclerview);
        tap(row(rv, 0));
        Activity detail = follow(main);
        assertNull(tapLesson(detail, 2));

        // The video screen gets its own controller, built from the started intent, so the test can
        // pause and resume it and watch the player move from NORMAL to PLAYING to PAUSE.
        ActivityController<PlayVideoActivity> video = Robolectric.buildActivity(PlayVideoActivity.class, tapLesson(detail, 0)).setup();
        idleNetwork();
        VideoPlayerView player = video.get().findViewById(R.id.detail_player);
        assertEquals("Unit 1 视频讲解", player.getTitleTextView().getText().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
        tap(player.findViewById(R.id.start));
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        video.pause();
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        video.resume();
        tap(player.getFullscreenButton());
        // Full screen puts a different player in front; back makes the embedded player current
        // again, and the first lesson then has exactly one study record.
        assertNotSame(player, player.getCurrentPlayer());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentPlayer().getCurrentState());
        video.get().onBackPressed();
        assertSame(player, player.getCurrentPlayer());
        assertEquals(1, studies("60011"));

        tap(row(detail.findViewById(R.id.rvCourse), 1));
        // The PDF lesson downloads its file before starting the viewer, so the test waits for the
        // intent to exist before following it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity pdf = follow(detail);
        File file = new File(pdf.getFilesDir(), "Unit 2 课件.pdf");
        // The file saved in the app's files dir under the lesson title must match the server's
        // bytes exactly, and the viewer must then report three pages.
        assertArrayEquals(server.file("unit2.pdf"), Files.readAllBytes(file.toPath()));
        PDFView pdfView = pdf.findViewById(R.id.pdfView);
        waitFor(() -> pdfView.getPageCount() == 3);
        assertEquals(1, studies("60012"));
        // CourseStudyEvent reloads the course tab
        assertEquals("已学2/3课时", text(row(rv, 0), R.id.tvCount));

        tap(row(rv, 0));
        Activity again = follow(main);
        // With the first two lessons studied, none keeps its lock, so the third, image-and-text
        // lesson opens from its intent.
        assertEquals(asList(false, false, false), locks(again.findViewById(R.id.rvCourse)));
        Activity reading = open(com.dc.study.ui.activity.ImgAndTextCourseActivity.class, tapLesson(again, 2));
        assertTrue(html(reading.findViewById(R.id.webview)).contains("Lifelong learning"));
        assertEquals(1, studies("60013"));
        assertEquals("已学3/3课时", text(row(rv, 0), R.id.tvCount));
    }

    @Test
    public void courseDetailPageTypes() {
        login("13800138001", "zx123456");
        // the public page of a logged-in user: the catalogue's own lock only
        Activity home = open(CourseDetailActivity.class, new Intent().putExtra("courseId", "7011"));
        assertEquals(asList("课程介绍", "课程目录"), tabs(home));
        assertEquals(asList(false, false, true), locks(home.findViewById(R.id.rvCourse)));
        // A logged-in user can open the first lesson of the public course; only the third row
        // stays locked.
        assertTrue(tapLesson(home, 0).getComponent().getClassName().endsWith("PlayVideoActivity"));
        // each page type asks its own path: a public course is neither a job course nor one of mine
        for (int type : new int[]{CourseDetailActivity.COURSE_JOB, CourseDetailActivity.COURSE_COURSE}) {
            Activity other = open(CourseDetailActivity.class, new Intent().putExtra("pageType", type).putExtra("courseId", "7011"));
            assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
            assertTrue(tabs(other).isEmpty());
        }
        // recreated (turned, say): the pager shows the fragments its new adapter holds
        ActivityController<CourseDetailActivity> turned = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "7011")).setup();
        idleNetwork();
        // recreate destroys and rebuilds the activity; the check is that the fragment the new
        // adapter holds for the current page is added to an activity.
        turned.recreate();
        idleNetwork();
        ViewPager pager = turned.get().findViewById(R.id.viewpager);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).isAdded());
    }

    @Test
    public void pdfThatCannotBeDownloaded() {
        login("13800138001", "zx123456");
        JsonObject pdf = null;
        // Finds the PDF lesson in course 6001's subList; the test relies on edits to this object
        // reaching the server's answer for detail screens opened afterwards.
        for (JsonElement sub : server.find("courses", "id", "6001").getAsJsonArray("subList")) {
            if ("60012".equals(((JsonObject) sub).get("id").getAsString())) {
                pdf = (JsonObject) sub;
            }
        }
        // Keeps the real file URL so the second case can restore it after pointing the lesson at a
        // missing file.
        String content = pdf.get("content").getAsString();
        pdf.addProperty("content", server.fileUrl("missing.pdf"));
        Activity detail = open(CourseDetailActivity.class, new Intent().putExtra("pageType", 17219).putExtra("courseId", "6001"));
        assertNull(tapLesson(detail, 1));
        assertEquals("查看失败", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no file behind and records no study.
        assertFalse(new File(detail.getFilesDir(), "Unit 2 课件.pdf").exists());
        assertEquals(0, studies("60012"));
        // downloaded, but its title names no file that can be written: failed, nothing opens
        pdf.addProperty("content", content);
        pdf.addProperty("title", "Unit 2/3 课件");
        // The screen is reopened so it loads the edited title, and the toast is reset so the
        // assertion can pass only on a toast shown by this tap.
        detail = open(CourseDetailActivity.class, new Intent().putExtra("pageType", 17219).putExtra("courseId", "6001"));
        ShadowToast.reset();
        assertNull(tapLesson(detail, 1));
        assertEquals("查看失败", ShadowToast.getTextOfLatestToast());
        // offline: said so, and the loading dialog closes
        shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(tapLesson(detail, 1));
        assertEquals(detail.getString(R.string.net_network_unconnected), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
