/*
 * Robolectric tests of the address book, the student and school drill-downs, one-to-one chat,
 * recent conversations and search, each run against the stub server that AppTest starts fresh. A
 * test logs in through login, opens a new launcher with tab(int), then moves through screens with
 * tap and follow. It reads lists through awaitRow, shownTexts, chat and results, and checks the
 * server's stored records through msg and history after each action. The main field holds the
 * controller of the launcher that tab(int) opened last, so badge and back only work after tab(int)
 * has been called. To switch user within a test, the code calls login again and then tab(int),
 * which builds a launcher that loads for the new session.
 */
package com.dc.study;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.dc.study.ui.activity.ChatActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.SchoolActivity;
import com.dc.study.ui.activity.SearchAllMoreActivity;
import com.dc.study.ui.activity.SearchChatUserActivity;
import com.dc.study.ui.activity.SearchNoticeActivity;
import com.dc.study.ui.activity.StudentInfoActivity;
import com.dc.study.modle.Notice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 37-41: address book, students by grade, one-to-one chat, recent conversations, search.
 */
public class ContactsTest extends AppTest {
    /**
     * Controller of the launcher that tab(int) opened last; null before the first call, and badge
     * and back dereference it.
     */
    private ActivityController<MainActivity> main;

    /** The launcher's screen (a fresh one) on the given tab, and the tab's view. */
    private View tab(int index) {
        // A new launcher is built and driven through create, start and resume on every call, so a
        // test that logs in as a second user gets screens loaded for that user rather than the
        // earlier ones.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idleNetwork();
        // getNextStartedActivity removes the Intent it returns, so this loop drains the queue and
        // stops at null; the assertNull(started(...)) checks in the tests then see only what their
        // own taps started.
        while (started(main.get()) != null) {
            // the permission request at start
        }
        // Delegates to AppTest's tab, which taps the indicator and returns the view of the
        // fragment whose tag is now current.
        return tab(main.get(), index);
    }

    /** The unread badge on the student's address-book tab. */
    private String badge() {
        // Always reads indicator 1, the tab the student tests open with tab(1) for the address
        // book, whatever tab is currently selected.
        View tabView = ((TabHost) main.get().findViewById(R.id.myTabHost)).getTabWidget().getChildTabViewAt(1);
        TextView count = tabView.findViewById(R.id.tvMsgCount);
        // A hidden badge reads as "", so a test can expect "" for no unread messages as well as a
        // count such as "2".
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The user comes back to the launcher's screen from the one it opened. */
    private void back() {
        // Pausing and resuming imitates the user returning from a screen the launcher started;
        // idleNetwork then lets any request started on resume finish before the counts are read.
        main.pause().resume();
        idleNetwork();
    }

    /** The i-th row of a RecyclerView once the list has it, laid out 720 x 4000 px (AppTest's row does not wait). */
    private static View awaitRow(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        // waitFor idles the main looper until the adapter holds at least i + 1 items, failing
        // after ten seconds; for i = 0 it waits for the first item.
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        // 4000 px gives more room than AppTest's 3000 px, so more rows get laid out;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // and the itemView read would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The texts of a view in each row, "" where it is hidden (AppTest's texts reads hidden ones too). */
    private static List<String> shownTexts(View list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            // Each row is awaited in turn, so the loop also waits for lists that fill in after the
            // adapter's count was read.
            View v = awaitRow(list, i).findViewById(id);
            // INVISIBLE and GONE both count as hidden and read as "".
            texts.add(v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "");
        }
        return texts;
    }

    /** A chat as the user reads it: "我:" or "他:" and the text, [图片], or the file name and state. */
    private static List<String> chat(Activity chat) {
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // View types 0 to 2 are the user's own rows and 3 to 5 the peer's; type % 3 chooses
            // the content: 0 text, 1 image, 2 file.
            int type = rv.getAdapter().getItemViewType(i);
            View row = awaitRow(rv, i);
            // For example type 5 reads as "他:" followed by the file title and size/state, and type
            // 1 reads as "我:[图片]".
            rows.add((type < 3 ? "我:" : "他:") + (type % 3 == 0 ? text(row, R.id.tvText) : type % 3 == 1 ? "[图片]"
                    : text(row, R.id.tvFileTitle) + " " + text(row, R.id.tvSizeAndState)));
        }
        return rows;
    }

    /**
     * Removes and returns a started Intent, or null when none remains, so each start can be read
     * only once.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void search(Activity a, String text) {
        EditText et = a.findViewById(R.id.etSearch);
        et.setText(text);
        // onEditorAction calls the listener the screen registered, as the keyboard's search key
        // would; setText alone starts no search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleNetwork();
    }

    private static List<String> chips(Activity a) {
        ViewGroup chips = a.findViewById(R.id.flSearchHistory);
        List<String> words = new ArrayList<>();
        // Children are read in layout order, which is the order the history chips are shown.
        for (int i = 0; i < chips.getChildCount(); i++) {
            words.add(text(chips.getChildAt(i), R.id.tvName));
        }
        return words;
    }

    private JsonObject msg(String id) {
        // Returns null when the server holds no such record, which the waits on newly uploaded
        // messages poll for.
        return server.find("msgs", "id", id);
    }

    @Test
    public void addressBookShowsTheGroupsOfTheRole() {
        login("13800138001", "zx123456");
        View book = tab(1);
        View teachers = book.findViewById(R.id.rvTeacher);
        // The student's book lists the two teachers, each with the last message and an unread
        // count of one.
        assertEquals(asList("周建国", "吴丽华"), shownTexts(teachers, R.id.tvTeacherName));
        assertEquals(asList("下个月初开始报名，届时会发通知。", "张晓明同学，本周六上午9点有线上直播课，请准时参加。"), shownTexts(teachers, R.id.tvMsg));
        assertEquals(asList("1", "1"), shownTexts(teachers, R.id.tvMsgCount));
        assertEquals("关于提交2025年上半年学习总结的通知", text(book, R.id.tvNotice));
        View groups = book.findViewById(R.id.rvTeacherOrStudent);
        assertEquals("班级", text(awaitRow(groups, 0), R.id.tvTitle));
        assertEquals("2人", text(awaitRow(groups, 0), R.id.tvPeopleCount));
        tap(awaitRow(groups, 0).findViewById(R.id.clContent));
        // The class group's inner list is read only after the tap on clContent expands it.
        assertEquals(asList("张晓明", "刘洋"), shownTexts(awaitRow(groups, 0).findViewById(R.id.rvTeacherOrStudentItem), R.id.tvName));
        // classmates are listed, not chatted with; the unread badge of the class level is on the tab
        tap(awaitRow(awaitRow(groups, 0).findViewById(R.id.rvTeacherOrStudentItem), 1));
        // Tapping a classmate starts no screen.
        assertNull(started(main.get()));
        assertEquals(View.GONE, book.findViewById(R.id.rvGrade).getVisibility());
        // The tab badge "2" matches the two per-teacher counts of "1" read above.
        assertEquals("2", badge());
        tap(awaitRow(teachers, 1));
        // The chat Intent is only read here, not opened; its extras name the peer and the class
        // level.
        Intent chat = started(main.get());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2002", chat.getStringExtra("toUserId"));
        assertEquals("1", chat.getStringExtra("toLevel"));

        // an enrolment teacher: the headmaster and the academic-affairs teachers, no enrolment-teacher group
        login("13900139001", "zjg12345");
        // For a teacher the address book is on tab 2; tab 1 holds the recent conversations.
        book = tab(2);
        assertEquals("孙志远", text(book, R.id.tvXiaoZhang));
        groups = book.findViewById(R.id.rvTeacherOrStudent);
        assertEquals(asList("教务老师"), shownTexts(groups, R.id.tvTitle));
        assertEquals(asList("2024级", "2023级"), shownTexts(book.findViewById(R.id.rvGrade), R.id.tvTitle));
        tap(book.findViewById(R.id.clXiaoZhang));
        assertEquals("3001", started(main.get()).getStringExtra("toUserId"));
        tap(awaitRow(groups, 0).findViewById(R.id.clContent));
        // Row 0 of the expanded academic-affairs group opens a chat with user 2002.
        tap(awaitRow(awaitRow(groups, 0).findViewById(R.id.rvTeacherOrStudentItem), 0));
        assertEquals("2002", started(main.get()).getStringExtra("toUserId"));

        // the principal also sees the enrolment teachers
        login("13900139003", "szy12345");
        groups = tab(2).findViewById(R.id.rvTeacherOrStudent);
        // Only this login's book lists the enrolment-teacher group, next to the academic-affairs
        // one.
        assertEquals(asList("教务老师", "招生老师"), shownTexts(groups, R.id.tvTitle));
        assertEquals(asList("1人", "1人"), shownTexts(groups, R.id.tvPeopleCount));
    }

    @Test
    public void teacherDrillsDownToAStudentAndCallsOrChats() {
        login("13900139002", "wlh12345");
        tap(awaitRow(tab(2).findViewById(R.id.rvGrade), 0));
        Activity level = follow(main.get());
        assertEquals("2024级", text(level, R.id.tvToolBarTitle));
        // Each pass checks that the current screen lists a single row with this name, taps it and
        // follows to the screen it starts, so after four passes level holds the student list.
        for (String name : new String[]{"广东开放大学", "专升本", "理工类", "计算机科学与技术"}) {
            View list = level.findViewById(R.id.rvLevelKeBie);
            assertEquals(asList(name), shownTexts(list, R.id.tvTitle));
            tap(awaitRow(list, 0));
            level = follow(level);
        }
        View students = level.findViewById(R.id.rvLevelKeBie);
        assertEquals(asList("张晓明", "刘洋"), shownTexts(students, R.id.tvTitle));
        tap(awaitRow(students, 0));
        Activity info = follow(level);
        assertEquals("张晓明", text(info, R.id.tvName));
        assertEquals("专升本", text(info, R.id.tvLevel));
        assertEquals("2024010101", text(info, R.id.tvStudyNo));
        assertEquals("计科2401班", text(info, R.id.tvClass));
        assertEquals("周建国", text(info, R.id.tvTeacher));
        assertEquals("吴丽华", text(info, R.id.tvTeacherTwo));
        tap(info.findViewById(R.id.viewTakePhone));
        // The call row starts a dial Intent carrying a tel: URI, which opens the dialer rather
        // than placing the call.
        Intent dial = started(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138001", dial.getDataString());
        tap(info.findViewById(R.id.viewSendMsg));
        Activity chat = follow(info);
        assertEquals(asList("我:张晓明同学，本周六上午9点有线上直播课，请准时参加。"), chat(chat));
        tap(info.findViewById(R.id.viewTeacherOne));
        assertEquals("2001", started(info).getStringExtra("toUserId"));
        login("13900139003", "szy12345");
        // open starts the profile directly from its id extra, without the drill-down.
        info = open(StudentInfoActivity.class, new Intent().putExtra("id", "1006"));
        assertEquals("刘洋", text(info, R.id.tvName));
        assertEquals(View.GONE, info.findViewById(R.id.viewSendMsg).getVisibility());
        // no profile came (an unknown student): the chat rows start nothing
        info = open(StudentInfoActivity.class, new Intent().putExtra("id", "9999"));
        tap(info.findViewById(R.id.viewSendMsg));
        tap(info.findViewById(R.id.viewTeacherOne));
        // One null read covers both taps, since any start from either would still be queued.
        assertNull(started(info));

        // SchoolActivity, started with the extras it reads: school → major → student → profile
        Intent start = new Intent().putExtra("from", "school").putExtra("title", "2024级").putExtra("id", 1)
                .putExtra("level", 1).putExtra("keBieId", 2);
        Activity school = open(SchoolActivity.class, start);
        // The school path takes two levels, school then major, before the student list.
        for (String name : new String[]{"广东开放大学", "计算机科学与技术"}) {
            View list = school.findViewById(R.id.rvSchoolAbout);
            assertEquals(asList(name), shownTexts(list, R.id.tvName));
            tap(awaitRow(list, 0));
            school = follow(school);
        }
        assertEquals(asList("张晓明", "刘洋"), shownTexts(school.findViewById(R.id.rvSchoolAbout), R.id.tvName));
        tap(awaitRow(school.findViewById(R.id.rvSchoolAbout), 1));
        Activity info2 = follow(school);
        assertEquals("刘洋", text(info2, R.id.tvName));
    }

    @Test
    public void chatSendsTextImageAndFileAndThePeerDownloadsTheFile() throws Exception {
        login("13800138001", "zx123456");
        tap(awaitRow(tab(1).findViewById(R.id.rvTeacher), 1));
        Activity chat = follow(main.get());
        assertEquals("吴丽华", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle());
        ((EditText) chat.findViewById(R.id.etInput)).setText("吴老师好，收到");
        tap(chat.findViewById(R.id.tvSend));
        tap(chat.findViewById(R.id.ivAdd));
        tap(chat.findViewById(R.id.tvImg));
        // A real 60 x 40 PNG is written to the cache, so the upload carries actual image bytes
        // that are compared with the server's copy below.
        File photo = new File(chat.getCacheDir(), "Photo.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(chat, photo);
        // Waits until the server has stored the image message, so the file pick that follows
        // starts from a finished upload.
        waitFor(() -> msg("9009") != null);
        tap(chat.findViewById(R.id.tvFile));
        File report = new File(chat.getCacheDir(), "Report.txt");
        // 50000 zero bytes with one byte set to 42, so the byte-for-byte comparisons would catch a
        // file that arrived zero-filled; the row shows it as 50KB.
        byte[] bytes = new byte[50000];
        bytes[7] = 42;
        Files.write(report.toPath(), bytes);
        pick(chat, report);
        waitFor(() -> msg("9010") != null);
        idleNetwork();
        assertEquals(asList("他:张晓明同学，本周六上午9点有线上直播课，请准时参加。", "我:吴老师好，收到", "我:[图片]", "我:Report.txt 50KB/未下载"), chat(chat));
        String image = msg("9009").get("content").getAsString();
        // The stored file name is the last path segment of the image URL; everything up to and
        // including the last '/' is cut off.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.file(image.substring(image.lastIndexOf('/') + 1)));
        assertEquals(server.fileUrl("Report.txt"), msg("9010").get("content").getAsString());
        assertArrayEquals(bytes, server.file("Report.txt"));
        // Row 2 is the image: the rows are the earlier peer text, the sent text, the image and the
        // file.
        tap(awaitRow(chat.findViewById(R.id.recyclerview), 2).findViewById(R.id.tvImg));
        Intent big = started(chat);
        assertEquals("com.dc.study.ui.activity.bigimg.BigImgViewPagerActivity", big.getComponent().getClassName());
        assertEquals(asList(image), big.getStringArrayListExtra("urls"));
        tap(chat.findViewById(R.id.tvCall));
        assertEquals("tel:13900139002", started(chat).getDataString());
        tap(chat.findViewById(R.id.tvAccuse));
        // The report screen is opened for real here, and its type extra is 2.
        assertEquals(2, follow(chat).getIntent().getIntExtra("type", 0));

        // the teacher sees the three in her recent conversations and in the chat, and downloads the file
        login("13900139002", "wlh12345");
        View msgs = tab(1).findViewById(R.id.recyclerview);
        assertEquals("[文件]", text(awaitRow(msgs, 0), R.id.tvContent));
        // The count 3 is the three messages the student sent: text, image and file.
        assertEquals("3", text(awaitRow(msgs, 0), R.id.tvCount));
        tap(awaitRow(msgs, 0));
        Activity peer = follow(main.get());
        assertEquals(asList("我:张晓明同学，本周六上午9点有线上直播课，请准时参加。", "他:吴老师好，收到", "他:[图片]", "他:Report.txt 50KB/未下载"), chat(peer));
        tap(awaitRow(peer.findViewById(R.id.recyclerview), 3).findViewById(R.id.clFile));
        // The server's message record gains fileStatus once the download is reported, which this
        // waits for before the row is read.
        waitFor(() -> msg("9010").has("fileStatus"));
        idleNetwork();
        assertEquals("他:Report.txt 50KB/已下载", chat(peer).get(3));
        ProgressBar progress = awaitRow(peer.findViewById(R.id.recyclerview), 3).findViewById(R.id.progressBar);
        assertEquals(50, progress.getProgress());
        // The download is saved under the app's external Documents directory with the file's own
        // name, and its bytes must equal the upload.
        File saved = new File(peer.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Report.txt");
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void fileWithNoTypeDownloadsAndItsRowStaysFinished() throws Exception {
        server.putFile("Notes", new byte[50000]);
        // A file message with no extension in its name, sent from 1001 to 2002 at level 1, is
        // seeded; in the chat it becomes row 1, after the conversation's existing message.
        server.all("msgs").add(JsonParser.parseString("{\"id\": \"9100\", \"fromUser\": \"1001\", \"toUser\": \"2002\", \"type\": 2, "
                + "\"content\": \"" + server.fileUrl("Notes") + "\", \"fileSize\": 50000, \"time\": \"2025-05-09 08:00\", \"level\": 1}"));
        login("13900139002", "wlh12345");
        Activity chat = open(ChatActivity.class, new Intent().putExtra("toUserId", "1001"));
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        tap(awaitRow(rv, 1).findViewById(R.id.clFile));
        waitFor(() -> msg("9100").has("fileStatus"));
        idleNetwork();
        assertEquals("他:Notes 50KB/已下载", chat(chat).get(1));
        // The saved name ends in a bare dot, "Notes.", since the file has no type.
        assertEquals(50000, new File(chat.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Notes.").length());
        // the progress ticks, two seconds late, do not set the finished row back
        Thread.sleep(2500);
        // runOneTask runs the pending main-looper tasks one at a time, so the progress bar is
        // checked after each late tick and not only once the looper is idle.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(50, ((ProgressBar) row(rv, 1).findViewById(R.id.progressBar)).getProgress());
        }
    }

    @Test
    public void recentConversationsClearTheirCountWhenOpened() {
        login("13900139002", "wlh12345");
        View msgs = tab(1).findViewById(R.id.recyclerview);
        // Rows come in this order; the first has no unread count and the other two one each.
        assertEquals(asList("张晓明", "孙志远", "刘洋"), shownTexts(msgs, R.id.tvName));
        assertEquals(asList("", "1", "1"), shownTexts(msgs, R.id.tvCount));
        tap(awaitRow(msgs, 1));
        Activity chat = follow(main.get());
        assertEquals(asList("他:请汇总本学期期末考试安排。"), chat(chat));
        back();
        // Only the opened conversation's count clears; the third keeps its "1".
        assertEquals(asList("", "", "1"), shownTexts(msgs, R.id.tvCount));
        assertTrue(msg("9005").get("read").getAsBoolean());
        // llSearch is looked up from the root view because it lies outside the list.
        tap(msgs.getRootView().findViewById(R.id.llSearch));
        Intent search = started(main.get());
        assertEquals(SearchAllMoreActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", 0));
    }

    /** Search results as shown: [group], a notice title or contact name, 更多 for a group's footer. */
    private static List<String> results(View list) {
        RecyclerView rv = (RecyclerView) list;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Type 0 is a group header, 1 a notice title, 2 a contact name, and any other type the
            // group footer.
            int type = rv.getAdapter().getItemViewType(i);
            View row = awaitRow(rv, i);
            rows.add(type == 0 ? "[" + text(row, R.id.tvTitle) + "]" : type == 1 ? text(row, R.id.tvTitle)
                    : type == 2 ? text(row, R.id.tvName) : "更多");
        }
        return rows;
    }

    private List<String> history(String userId) {
        List<String> words = new ArrayList<>();
        // The server keeps one searchHistory record per user; with none, the list is empty.
        JsonObject h = server.find("searchHistory", "userId", userId);
        if (h != null) {
            // Words are kept in the stored order, which the tests expect newest first.
            h.getAsJsonArray("words").forEach(w -> words.add(w.getAsString()));
        }
        return words;
    }

    @Test
    public void searchShowsFiveOfEachKeepsAndClearsTheHistory() {
        // Six more students, ids 1101 to 1106, whose names match the search, so seven contacts
        // match in all.
        for (int i = 1; i <= 6; i++) {
            server.all("users").add(JsonParser.parseString("{\"id\": \"" + (1100 + i) + "\", \"name\": \"王同学" + i
                    + "\", \"role\": 0, \"level\": 1}"));
        }
        login("13900139002", "wlh12345");
        tap(tab(2).findViewById(R.id.llSearch));
        Activity search = follow(main.get());
        assertEquals(asList(), chips(search));
        search(search, "王");
        View list = search.findViewById(R.id.recyclerview);
        // Five contacts are shown before the footer even though seven match: the existing contact
        // and the first four seeded.
        assertEquals(asList("[联系人]", "王强", "王同学1", "王同学2", "王同学3", "王同学4", "更多"), results(list));
        tap(awaitRow(list, 1));
        assertEquals("1003", started(search).getStringExtra("toUserId"));
        // Row 6 is the footer; it opens the full list of all seven.
        tap(awaitRow(list, 6));
        Activity more = follow(search);
        assertEquals(asList("[联系人]", "王强", "王同学1", "王同学2", "王同学3", "王同学4", "王同学5", "王同学6"),
                results(more.findViewById(R.id.recyclerview)));

        search(search, "通知");
        assertEquals(asList("[公告]", "关于做好2025年成人高考招生宣传工作的通知", "更多"), results(list));
        tap(awaitRow(list, 1));
        // The notice travels as a Serializable extra, and its id is checked after a cast.
        assertEquals("7002-2002", ((Notice) started(search).getSerializableExtra("notice")).getId());
        // the history: newest first, once each, per user; deleting clears this user's alone
        search(search, "王");
        // Searching the first word again moves it to the front without a second copy.
        assertEquals(asList("王", "通知"), history("2002"));
        // A fresh search screen shows the same history, read back for the logged-in user.
        assertEquals(asList("王", "通知"), chips(open(SearchAllMoreActivity.class, new Intent())));
        tap(search.findViewById(R.id.ivDel));
        assertEquals(asList(), chips(search));
        assertEquals(asList(), history("2002"));
        // Deleting cleared only user 2002's words; user 1001's seeded history is untouched.
        assertEquals(asList("期末考试", "周建国"), history("1001"));
    }

    @Test
    public void chatAndNoticeSearchesStartedWithTheirExtras() {
        login("13800138001", "zx123456");
        // Started with searchStr, this screen runs the search at once, with no key press.
        Activity users = open(SearchChatUserActivity.class, new Intent().putExtra("searchStr", "吴"));
        assertEquals(asList("期末考试", "周建国"), chips(users));
        View list = users.findViewById(R.id.recyclerview);
        assertEquals(asList("[联系人]", "吴丽华"), results(list));
        tap(awaitRow(list, 1));
        assertEquals("2002", started(users).getStringExtra("toUserId"));
        tap(users.findViewById(R.id.ivDel));
        assertEquals(asList(), chips(users));
        assertEquals(asList(), history("1001"));
        Activity notices = open(SearchNoticeActivity.class, new Intent().putExtra("searchStr", "期末"));
        assertEquals("期末", ((EditText) notices.findViewById(R.id.etSearch)).getText().toString());
        assertEquals(View.VISIBLE, notices.findViewById(R.id.clSearchData).getVisibility());
        assertEquals(asList("[公告]", "关于2025年上半年期末考试安排的通知"), results(notices.findViewById(R.id.recyclerview)));
        // The history was deleted through the chat-user screen above, so no chips show here.
        assertEquals(asList(), chips(notices));
    }

    @Test
    public void chatPagesOlderMessagesOnAPullWithinTheClassLevel() {
        for (int i = 1; i <= 47; i++) {
            boolean mine = i % 2 == 0;
            // Ids run 9101 to 9147; even i are from 1001 and odd from 2002, at times 10:01 to
            // 10:47, and only i = 46 and 47 are at class level 0.
            server.all("msgs").add(JsonParser.parseString(String.format("{\"id\": \"%d\", \"fromUser\": \"%s\", "
                    + "\"toUser\": \"%s\", \"type\": 0, \"content\": \"第%d条\", \"time\": \"2025-06-01 10:%02d\", "
                    + "\"read\": true, \"level\": %d}", 9100 + i, mine ? "1001" : "2002", mine ? "2002" : "1001", i, i, i > 45 ? 0 : 1)));
        }
        login("13800138001", "zx123456");
        tap(awaitRow(tab(1).findViewById(R.id.rvTeacher), 1));
        Activity chat = follow(main.get());
        List<String> rows = chat(chat);
        // The first page is the latest 20 level-1 messages, numbers 26 to 45; 46 and 47 sit at the
        // other level and are left out.
        assertEquals(20, rows.size());
        assertEquals(asList("我:第26条", "他:第27条"), rows.subList(0, 2));
        assertEquals("他:第45条", rows.get(19));
        // Each pull adds older rows: 20 to 40, then to 46 (the 45 seeded plus the one earlier
        // message), and a third pull leaves 46 because nothing older remains.
        for (int size : new int[]{40, 46, 46}) {
            RecyclerView rv = chat.findViewById(R.id.recyclerview);
            // The list is put at its first row before each pull, as a user is when pulling for
            // older messages.
            rv.scrollToPosition(0);
            idleNetwork();
            pull(chat.findViewById(R.id.smartRefreshLayout));
            assertEquals(size, chat(chat).size());
        }
        rows = chat(chat);
        assertEquals(asList("他:张晓明同学，本周六上午9点有线上直播课，请准时参加。", "他:第1条", "我:第2条"), rows.subList(0, 3));
        // Index 5 is message 5, since index 0 holds the earlier message and index 1 message 1.
        assertEquals("他:第5条", rows.get(5));
        // the teacher's chat holds both class levels
        login("13900139002", "wlh12345");
        Activity peer = open(ChatActivity.class, new Intent().putExtra("toUserId", "1001"));
        // The teacher's latest 20 of all 48 messages end with 46 and 47, so both class levels are
        // in his chat.
        assertEquals(asList("他:第46条", "我:第47条"), chat(peer).subList(18, 20));
    }

    @Test
    public void unreadCountsArePerPeerAndClassLevel() {
        login("13800138001", "zx123456");
        View teachers = tab(1).findViewById(R.id.rvTeacher);
        assertEquals("2", badge());
        tap(awaitRow(teachers, 0));
        Activity chat = follow(main.get());
        assertEquals(asList("我:周老师好，请问学位英语什么时候报名？", "他:下个月初开始报名，届时会发通知。"), chat(chat));
        back();
        // Opening one teacher's chat drops the badge from 2 to 1; the other teacher's unread
        // message stays unread.
        assertEquals("1", badge());
        assertEquals(asList("", "1"), shownTexts(teachers, R.id.tvMsgCount));
        assertTrue(msg("9003").get("read").getAsBoolean());
        assertFalse(msg("9004").get("read").getAsBoolean());

        // the teacher answers from his recent conversations: it counts in the student's current class level
        login("13900139001", "zjg12345");
        tap(awaitRow(tab(1).findViewById(R.id.recyclerview), 0));
        chat = follow(main.get());
        ((EditText) chat.findViewById(R.id.etInput)).setText("报名时间已发通知");
        tap(chat.findViewById(R.id.tvSend));
        // The reply is stored with level 1, the class level the student is in.
        assertEquals(1, msg("9008").get("level").getAsInt());
        login("13800138001", "zx123456");
        teachers = tab(1).findViewById(R.id.rvTeacher);
        // The new reply makes the badge 2 again: one unread message from each teacher.
        assertEquals("2", badge());
        assertEquals(asList("1", "1"), shownTexts(teachers, R.id.tvMsgCount));
        assertEquals("报名时间已发通知", text(awaitRow(teachers, 0), R.id.tvMsg));
    }
}
