/*
 * Covers notices: a student reads one, downloads its attachment, hands in a file and marks it
 * read; a teacher publishes through a chain of picker pages to chosen students; select-all and
 * kept picks on those pages; a teacher's published notices with who read them; and the full-screen
 * image page. Picker pages are chained, each follow giving the page the previous tap started, and
 * result hands a page's outcome back to the page it returns to. choose, check and ticks work on a
 * picker page's rows, shows waits for a value and then asserts it, and stored and receiver read
 * what the stub server keeps.
 */
package com.dc.study;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.modle.Mine;
import com.dc.study.modle.NoticeRequest;
import com.dc.study.ui.activity.AddNoticeActivity;
import com.dc.study.ui.activity.AddNoticeChooseManyActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.NoticeActivity;
import com.dc.study.ui.activity.NoticeCommitResultActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Jobs 34, 35, 36 and 42: reading notices, publishing one to chosen students, my published notices, full-screen images.
 */
public class NoticesTest extends AppTest {

    /**
     * Reads one text view from every row of the list with this id.
     */
    private static List<String> texts(Activity a, int listId, int id) {
        return texts(a.findViewById(listId), id);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // Writes the bytes into the app's cache directory, so a picked file has real content to
        // upload; reusing a name overwrites the earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Waits for a screen to show what a reply brings, then checks it. */
    private static <T> void shows(T expected, Supplier<T> actual) {
        try {
            // On timeout waitFor throws an AssertionError; catching it and asserting equality
            // turns it into a failure that reports both the expected and the actual value.
            waitFor(() -> expected.equals(actual.get()));
        } catch (AssertionError e) {
            assertEquals(expected, actual.get());
        }
    }

    /** A picker page's row with this name tapped (once its list came): the next page. */
    private static Activity choose(Activity a, String name) {
        // Waits for the name because each picker page loads its list from the server; the row is
        // found by name, so the list's order does not matter.
        waitFor(() -> texts(a, R.id.recyclerview, R.id.tvName).contains(name));
        tap(row(a.findViewById(R.id.recyclerview), texts(a, R.id.recyclerview, R.id.tvName).indexOf(name)));
        return follow(a);
    }

    private static void check(Activity a, String name) {
        // Taps the row's ivCheck instead of the row, since tapping the row opens the next page, as
        // choose does; an unknown name gives index -1.
        tap(row(a.findViewById(R.id.recyclerview), texts(a, R.id.recyclerview, R.id.tvName).indexOf(name)).findViewById(R.id.ivCheck));
    }

    /** The check boxes a picker page shows ticked, by row. */
    private static List<Boolean> ticks(Activity a) {
        View list = a.findViewById(R.id.recyclerview);
        List<Boolean> ticks = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            ImageView check = row(list, i).findViewById(R.id.ivCheck);
            // A row counts as ticked only when its check image was created from the duoxuan
            // drawable.
            ticks.add(shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.duoxuan);
        }
        return ticks;
    }

    /** NoticeActivity as a user opens it, once its notices came. */
    private static Activity noticesOf(String phone, String password) {
        login(phone, password);
        Activity list = open(NoticeActivity.class, new Intent());
        // Waits until at least one notice is listed.
        waitFor(() -> list.<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount() > 0);
        return list;
    }

    /** A teacher's NoticeActivity menu item 发布公告 (shown to non-students only), tapped: the 年级 page. */
    private static Activity publishMenu(Activity list) {
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        // The item must be visible before it is fired through the menu.
        assertTrue(toolbar.getMenu().findItem(R.id.addNotice).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.addNotice, 0);
        return follow(list);
    }

    /** The content of a file the server stores (by URL or name). */
    private String stored(String url) {
        // Keeps only what follows the last slash, so a full URL and a bare name find the same
        // file; ISO-8859-1 maps each byte to one char, so comparing these strings compares bytes
        // exactly.
        return new String(server.file(url.substring(url.lastIndexOf('/') + 1)), StandardCharsets.ISO_8859_1);
    }

    private JsonObject receiver(String bulletinId, String userId) {
        // Gives null when the user is not among the bulletin's receivers.
        for (JsonElement e : server.find("bulletins", "id", bulletinId).getAsJsonArray("receivers")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void readNoticeDownloadAndHandIn() throws Exception {
        // Storage permissions are granted before any screen checks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800138001", "zx123456");
        MainActivity main = open(MainActivity.class, new Intent());
        View noticeTab = tab(main, 1);
        shows("关于提交2025年上半年学习总结的通知", () -> text(noticeTab, R.id.tvNotice));
        tap(noticeTab.findViewById(R.id.tvNotice));
        Activity list = follow(main);
        // The publish item is hidden for this student.
        assertFalse(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.addNotice).isVisible());
        shows(asList("关于提交2025年上半年学习总结的通知", "关于2025年上半年期末考试安排的通知", "2025年成人高考报名须知"), () -> texts(list, R.id.recyclerview, R.id.tvTitle));
        // Read states follow the server's receiver entries: the first two are unread for this
        // student.
        assertEquals(asList("未读", "未读", "已读"), texts(list, R.id.recyclerview, R.id.tvState));

        tap(row(list.findViewById(R.id.recyclerview), 0));
        Activity detail = follow(list);
        shows("关于提交2025年上半年学习总结的通知", () -> text(detail, R.id.tvNewsName));
        assertEquals("吴丽华    2025-05-10 15:00:00", text(detail, R.id.tvTime));
        assertEquals("未读", text(detail, R.id.tvState));
        assertEquals("附件.pdf", text(detail, R.id.tvFuJian));
        assertFalse(shown(detail, R.id.tvReceivePeople));

        // the attachment is downloaded from the server to the device
        tap(detail.findViewById(R.id.tvDownload));
        // Only the start of the toast is checked; String.valueOf turns a missing toast into "null"
        // instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
        // The file lands in the app's external documents directory under the attachment's display
        // name, with the server file's exact bytes.
        File saved = new File(detail.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "附件.pdf");
        assertArrayEquals(server.file("notice_7004.pdf"), Files.readAllBytes(saved.toPath()));

        // the hand-in: a file the student picks is uploaded and stored as the notice's profile
        assertTrue(shown(detail, R.id.tvAddSendData));
        tap(detail.findViewById(R.id.tvAddSendData));
        // pick answers the file chooser the tap started with this file; the returned intent's
        // action shows a content chooser was asked for.
        assertEquals(Intent.ACTION_GET_CONTENT,
                pick(detail, file("Summary.docx", "summary of term 1".getBytes(StandardCharsets.ISO_8859_1))).getAction());
        // The hand-in shows the attachment's name with the picked file's extension, not the picked
        // name.
        shows("附件.docx", () -> text(detail, R.id.tvSendDataInfo));
        // The receiver's profile holds the uploaded file's URL, and the stored content equals the
        // picked bytes.
        assertEquals("summary of term 1", stored(receiver("7004", "1001").get("profile").getAsString()));
        assertFalse(shown(detail, R.id.tvAddSendData));

        // marked read: on the server, the detail and (on return) the list row
        tap(detail.findViewById(R.id.tvReaded));
        shows("已读", () -> text(detail, R.id.tvState));
        // Only this student's receiver entry turns to status 1; another receiver of the same
        // notice stays 0.
        assertEquals(1, receiver("7004", "1001").get("status").getAsInt());
        assertEquals(0, receiver("7004", "1006").get("status").getAsInt());
        assertFalse(detail.findViewById(R.id.tvReaded).isEnabled());
        // Handing the detail's result code to the list by hand is what turns row 0 to 已读.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        assertEquals("已读", texts(list, R.id.recyclerview, R.id.tvState).get(0));

        // opened again, the detail shows the hand-in and the read mark
        Activity again = open(detail.getClass(), detail.getIntent());
        shows("附件.docx", () -> text(again, R.id.tvSendDataInfo));
        assertFalse(shown(again, R.id.tvAddSendData));
        assertEquals("已读", text(again, R.id.tvState));

        // an attachment and a hand-in stored under keys with no dot
        server.find("bulletins", "id", "7004").addProperty("attachment", "notice_7004");
        receiver("7004", "1001").addProperty("profile", "summary");
        Activity plain = open(detail.getClass(), detail.getIntent());
        shows("附件", () -> text(plain, R.id.tvSendDataInfo));
        assertEquals("附件", text(plain, R.id.tvFuJian));
    }

    @Test
    public void publishToChosenStudents() throws Exception {
        login("13900139002", "wlh12345");
        MainActivity main = open(MainActivity.class, new Intent());
        // Tab 2's ivAdd starts the first picker page, the grades' page.
        tap(tab(main, 2).findViewById(R.id.ivAdd));
        Activity grades = follow(main);
        assertEquals("年级", text(grades, R.id.tvTitle));
        shows(asList("2024级", "2023级"), () -> texts(grades, R.id.recyclerview, R.id.tvName));
        // Each choose opens the next level in turn: school, level, category, major, then students.
        Activity schools = choose(grades, "2024级");
        assertEquals(asList("广东开放大学"), texts(schools, R.id.recyclerview, R.id.tvName));
        Activity levels = choose(schools, "广东开放大学");
        assertEquals("层次", text(levels, R.id.tvTitle));
        Activity categories = choose(levels, "专升本");
        assertEquals(asList("理工类"), texts(categories, R.id.recyclerview, R.id.tvName));
        Activity majors = choose(categories, "理工类");
        assertEquals("专业", text(majors, R.id.tvTitle));
        Activity students = choose(majors, "计算机科学与技术");
        assertEquals(asList("张晓明", "刘洋"), texts(students, R.id.recyclerview, R.id.tvName));
        check(students, "张晓明");
        tap(students.findViewById(R.id.tvNext));

        Activity add = follow(students);
        // Only the ticked student becomes a receiver.
        assertEquals(asList("张晓明"), texts(add, R.id.rvReceivePeople, R.id.tvName));
        tap(add.findViewById(R.id.tvCommit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etTitle, "关于端午节放假的通知");
        type(add, R.id.etContent, "端午节放假三天，请同学们合理安排学习。");
        // Row 0 of the image grid adds images; picking two files adds both, and tvCount then reads
        // 2/9.
        tap(row(add.findViewById(R.id.rvImg), 0));
        assertEquals(Intent.ACTION_GET_CONTENT,
                pick(add, file("a.png", server.file("banner1.png")), file("b.png", server.file("banner2.png"))).getAction());
        waitFor(() -> text(add, R.id.tvCount).equals("2/9"));
        RecyclerView grid = add.findViewById(R.id.rvImg);
        tap(row(grid, 1));
        Intent viewer = shadowOf(add).getNextStartedActivity();
        // Tapping image row 1 opens a viewer with the URLs of the first two grid items and
        // position 1; subList(0, 2) leaves out any grid item after the two images.
        assertEquals(((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().subList(0, 2), viewer.getStringArrayListExtra("urls"));
        assertEquals(1, viewer.getIntExtra("position", -1));
        tap(add.findViewById(R.id.tvAddSendData));
        assertEquals(Intent.ACTION_GET_CONTENT, pick(add, file("plan.pdf", server.file("notice_7004.pdf"))).getAction());
        // The attachment shows as 附件 with the picked file's extension.
        waitFor(() -> text(add, R.id.tvSendDataInfo).equals("附件.pdf"));
        tap(add.findViewById(R.id.tvCommit));
        shows("发布成功", ShadowToast::getTextOfLatestToast);
        // Publishing starts NoticeCommitResultActivity and finishes the form, the students' page
        // and the grades' page.
        assertEquals(NoticeCommitResultActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertTrue(add.isFinishing() && students.isFinishing() && grades.isFinishing());

        // The stored bulletin names publisher 2002 and one unread receiver, 1001; images are
        // compared by stored content as a set, since their order is not checked.
        JsonObject stored = server.find("bulletins", "title", "关于端午节放假的通知");
        assertEquals("2002", stored.get("publisher").getAsString());
        assertEquals("[{\"userId\":\"1001\",\"status\":0}]", stored.get("receivers").toString());
        Set<String> imgs = new HashSet<>();
        stored.getAsJsonArray("imgList").forEach(url -> imgs.add(stored(url.getAsString())));
        assertEquals(new HashSet<>(asList(stored("banner1.png"), stored("banner2.png"))), imgs);
        assertEquals(stored("notice_7004.pdf"), stored(stored.get("attachment").getAsString()));

        // students not chosen do not see it; the chosen student reads it
        assertFalse(texts(noticesOf("13800138006", "ly123456"), R.id.recyclerview, R.id.tvTitle).contains("关于端午节放假的通知"));
        // The chosen student sees the new notice first in the list, and its content in the detail.
        Activity list = noticesOf("13800138001", "zx123456");
        assertEquals("关于端午节放假的通知", texts(list, R.id.recyclerview, R.id.tvTitle).get(0));
        tap(row(list.findViewById(R.id.recyclerview), 0));
        Activity detail = follow(list);
        shows("端午节放假三天，请同学们合理安排学习。", () -> text(detail, R.id.tvContent));
        assertEquals("关于端午节放假的通知", text(detail, R.id.tvNewsName));
    }

    @Test
    public void selectAllCascadesToTheStudents() {
        login("13900139002", "wlh12345");
        // Reached through NoticeActivity's menu this time.
        Activity schools = choose(publishMenu(open(NoticeActivity.class, new Intent())), "2024级");
        // The page's own ivCheck ticks every school; next then lists both students under it as
        // receivers.
        tap(schools.findViewById(R.id.ivCheck));
        assertEquals(asList(true), ticks(schools));
        tap(schools.findViewById(R.id.tvNext));
        assertEquals(asList("张晓明", "刘洋"), texts(follow(schools), R.id.rvReceivePeople, R.id.tvName));

        // a checked school opens with everything under it checked; unchecking the major unchecks its students
        Activity majors = choose(choose(choose(schools, "广东开放大学"), "专升本"), "理工类");
        // Pages under a ticked school open with their rows ticked.
        assertEquals(asList(true), ticks(majors));
        // Unticking the only major leaves no receivers, so next toasts and starts nothing, and the
        // students' page opens with both rows unticked.
        check(majors, "计算机科学与技术");
        tap(majors.findViewById(R.id.tvNext));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(majors).getNextStartedActivity());
        Activity students = choose(majors, "计算机科学与技术");
        assertEquals(asList(false, false), ticks(students));

        // select-all on the students' page, one unchecked: the other is the receiver, also once back on the majors' page
        tap(students.findViewById(R.id.cbAll));
        check(students, "刘洋");
        // cbAll ticks both rows, and unticking one leaves the other as the only pick.
        assertEquals(asList(true, false), ticks(students));
        tap(students.findViewById(R.id.tvNext));
        assertEquals(asList("张晓明"), texts(follow(students), R.id.rvReceivePeople, R.id.tvName));
        students.onBackPressed();
        // The students' result intent is passed to the majors' page by hand; next there gives the
        // same single receiver, so a pick made further down is carried back up.
        shadowOf(majors).receiveResult(students.getIntent(), shadowOf(students).getResultCode(), shadowOf(students).getResultIntent());
        tap(majors.findViewById(R.id.tvNext));
        assertEquals(asList("张晓明"), texts(follow(majors), R.id.rvReceivePeople, R.id.tvName));
    }

    @Test
    public void pickersKeepPicksAndWaitForTheirSchools() {
        login("13900139002", "wlh12345");
        // Copies an existing admission for student 1003 at another school, category and major, so
        // a second school shows under the same grade; deepCopy leaves the original record
        // unchanged.
        JsonObject admission = server.find("admissions", "userId", "1001").deepCopy();
        admission.addProperty("userId", "1003");
        admission.addProperty("school", "华南师范大学");
        admission.addProperty("category", "经济管理类");
        admission.addProperty("major", "工商管理");
        server.all("admissions").add(admission);
        // Back from a schools' page whose schools could not be had leaves the grades' page as it was
        Activity grades = publishMenu(open(NoticeActivity.class, new Intent()));
        // Requests now go to an address with no stub server, so the schools' page gets no list;
        // after going back, the grades' page still shows both grades.
        pointAt("http://127.0.0.1:1/");
        Activity none = choose(grades, "2024级");
        none.onBackPressed();
        result(none, grades);
        assertEquals(asList("2024级", "2023级"), texts(grades, R.id.recyclerview, R.id.tvName));
        // Requests go back to the stub server.
        pointAt(server.baseUrl());
        Activity schools = choose(grades, "2024级");
        Activity levels = choose(schools, "广东开放大学");
        Activity categories = choose(levels, "专升本");
        Activity majors = choose(categories, "理工类");
        Activity students = choose(majors, "计算机科学与技术");
        check(students, "张晓明");
        // Going back from the students' page and opening it again keeps the tick.
        students.onBackPressed();
        result(students, majors);
        students = choose(majors, "计算机科学与技术");
        assertEquals(asList(true, false), ticks(students));
        // back on the categories' page and down again: the pick is still there
        students.onBackPressed();
        result(students, majors);
        majors.onBackPressed();
        result(majors, categories);
        majors = choose(categories, "理工类");
        students = choose(majors, "计算机科学与技术");
        assertEquals(asList(true, false), ticks(students));
        // back on the schools' page, another school ticked and down again: each pick adds to the first
        for (Activity[] step : new Activity[][]{{students, majors}, {majors, categories}, {categories, levels}, {levels, schools}}) {
            step[0].onBackPressed();
            result(step[0], step[1]);
        }
        // A second school is ticked and then one more student: the receivers are the earlier pick,
        // that student and the ticked school's student.
        check(schools, "华南师范大学");
        students = choose(choose(choose(choose(schools, "广东开放大学"), "专升本"), "理工类"), "计算机科学与技术");
        check(students, "刘洋");
        tap(students.findViewById(R.id.tvNext));
        assertEquals(asList("张晓明", "刘洋", "王强"), texts(follow(students), R.id.rvReceivePeople, R.id.tvName));

        // the older picker's next, tapped when its schools could not be had
        pointAt("http://127.0.0.1:1/");
        // AddNoticeChooseManyActivity is opened directly with extras; with no schools loaded, next
        // finds no receivers and toasts.
        Intent start = new Intent().putExtra("yearId", 1).putExtra("level", 1).putExtra("categoryId", 2);
        tap(open(AddNoticeChooseManyActivity.class, start).findViewById(R.id.tvNext));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesIPublishedWithWhoRead() {
        login("13900139002", "wlh12345");
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView mine = tab(main, 3).findViewById(R.id.recyclerview);
        // The adapter's data holds Mine items; the loop finds the row keyed 我发布的公告 by content, not
        // by position.
        List<?> rows = ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData();
        int i = 0;
        while (!((Mine) rows.get(i)).getKey().equals("我发布的公告")) {
            i++;
        }
        tap(row(mine, i));
        Activity list = follow(main);
        shows(asList("关于提交2025年上半年学习总结的通知", "关于2025年上半年期末考试安排的通知"), () -> texts(list, R.id.recyclerview, R.id.tvTitle));
        // Rows in a teacher's own list hide the read state.
        assertFalse(row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.tvState).getVisibility() == View.VISIBLE);
        tap(row(list.findViewById(R.id.recyclerview), 1));
        Activity detail = follow(list);
        shows("关于2025年上半年期末考试安排的通知", () -> text(detail, R.id.tvNewsName));
        // The detail lists each receiver with their read state, while the student's state, read,
        // download and hand-in controls are all hidden.
        assertEquals(asList("张晓明", "刘洋"), texts(detail, R.id.rvReceivePeople, R.id.tvName));
        assertEquals(asList("未读", "已读"), texts(detail, R.id.rvReceivePeople, R.id.tvState));
        assertTrue(shown(detail, R.id.tvReceivePeople));
        for (int id : new int[]{R.id.tvState, R.id.tvReaded, R.id.tvDownload, R.id.tvSendData, R.id.tvAddSendData}) {
            assertFalse(shown(detail, id));
        }
    }

    @Test
    public void imageFullScreenTapClosesLongPressSaves() throws Exception {
        login("13900139002", "wlh12345");
        // AddNoticeActivity is opened directly with an empty student list and a new NoticeRequest
        // as its extras.
        Intent start = new Intent().putExtra("students", new ArrayList<>()).putExtra("noticeRequest", new NoticeRequest());
        Activity add = open(AddNoticeActivity.class, start);
        tap(row(add.findViewById(R.id.rvImg), 0));
        assertEquals(Intent.ACTION_GET_CONTENT, pick(add, file("photo.png", server.file("banner3.png"))).getAction());
        waitFor(() -> text(add, R.id.tvCount).equals("1/9"));
        // Tapping the one picked image opens the full-screen page.
        tap(row(add.findViewById(R.id.rvImg), 0));

        Activity big = follow(add);
        PhotoView image = big.findViewById(R.id.imageView);
        waitFor(() -> image.getDrawable() != null);
        // A long press asks 保存图片？; confirming writes one file into an eStudy folder under the
        // public Pictures directory.
        assertTrue(image.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("保存图片？", shadowOf(dialog).getMessage());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "eStudy");
        assertEquals(1, gallery.listFiles().length);
        // A plain tap on the image finishes the page.
        tap(image);
        assertTrue(big.isFinishing());
    }
}
