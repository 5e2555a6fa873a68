/*
 * Shows one level of a receiver tree of SchoolData nodes, which nest through getLevelList from
 * xuexiao through cengci, kebie and zhuanye down to student, with a select-all control and a tick
 * on each row. pageType picks the level: xuexiao loads the tree for a yearId from NoticeService,
 * while zhuanye and xuesheng show the child list of a node passed in the intent. initChoose pushes
 * ticks down and writes them back into allSchoolData, which moves between screens as a serialized
 * extra and returns through back() and onActivityResult. tvNext collects every ticked student in
 * that tree and opens AddNoticeActivity.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.event.CreateNoticeEvent;
import com.dc.study.modle.NoticeRequest;
import com.dc.study.modle.SchoolData;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.adapter.NewAddNoticeChooseManyAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NewAddNoticeChooseManyActivity extends BaseUiActivity implements NoticeCallback.OnSchoolDataCallback {

    /**
     * Values of pageType; each one decides both which rows are shown and where initChoose writes
     * the ticks back.
     */
    public static final int xuexiao = 0;
    public static final int zhuanye = 1;
    public static final int xuesheng = 2;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.cbAll)
    TextView cbAll;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;

    private NoticeService noticeService;
    private int pageType;
    /**
     * Only the xuexiao page uses it, to load its tree; it is -1 when the intent has no yearId.
     */
    private int yearId;
    private NewAddNoticeChooseManyAdapter addNoticeChooseManyAdapter;
    /**
     * Root list of xuexiao nodes. toAddNotice collects students from it, and back() returns it to
     * the caller.
     */
    private List<SchoolData> allSchoolData;
    /**
     * Node whose child list is shown: a kebie on the zhuanye page, a zhuanye on the xuesheng page.
     * Its id locates where the edited rows go inside allSchoolData.
     */
    private SchoolData zhuanyeOrKebieSchoolData;
    /**
     * Tracks the select-all icon; the select-all views flip it and the adapter's listener
     * overwrites it.
     */
    private boolean allCheck = false;

    /**
     * Entry for the xuexiao page: only yearId travels, and the tree is fetched after the screen
     * opens. Request code 100 is the code the caller's onActivityResult checks.
     */
    public static void startAddNoticeChooseManyActivity(Activity activity, int yearId, int pageType) {
        Intent intent = new Intent(activity, NewAddNoticeChooseManyActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("yearId", yearId);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Entry for the zhuanye and xuesheng pages. Both values are serialized into the intent, so the
     * new screen edits copies and must hand allSchoolData back through back().
     */
    public static void startAddNoticeChooseManyActivity(Activity activity, List<SchoolData> schoolData,
                                                        SchoolData zhuanyeSchoolData, int pageType) {
        Intent intent = new Intent(activity, NewAddNoticeChooseManyActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("allSchoolData", (Serializable) schoolData);
        intent.putExtra("zhuanyeSchoolData", zhuanyeSchoolData);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_notice_many;
    }

    @Override
    protected void initDataAndView() {
        setToolbarTitle("选择接收人");
        // Missing extras fall back to yearId -1 and pageType 0, the xuexiao page. On that page
        // allSchoolData stays null until onSchoolData fills it.
        yearId = getIntent().getIntExtra("yearId", -1);
        pageType = getIntent().getIntExtra("pageType", 0);
        allSchoolData = (List<SchoolData>) getIntent().getSerializableExtra("allSchoolData");
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty; rows come from setNewData in the switch below or from
        // onSchoolData.
        addNoticeChooseManyAdapter = new NewAddNoticeChooseManyAdapter(R.layout.item_add_notice_choose_many, new ArrayList<SchoolData>());
        addNoticeChooseManyAdapter.setPageType(pageType);
        recyclerview.setAdapter(addNoticeChooseManyAdapter);
        // Keeps ivCheck and allCheck in step with the select-all state the adapter reports, then
        // pushes the toggled row's check down the tree.
        addNoticeChooseManyAdapter.setOnAllCheckListener((allCheck, item) -> {
            this.allCheck = allCheck;
            if (allCheck) { //全选
                ivCheck.setImageResource(R.drawable.duoxuan);
            } else { //全不选
                ivCheck.setImageResource(R.drawable.weixuan_d);
            }
            initChoose(item);
        });
        // Only xuexiao and zhuanye rows lead deeper. A xuexiao row goes to the single-choice
        // cengci page and a zhuanye row goes straight to the xuesheng page; a tap on a xuesheng
        // row does nothing.
        addNoticeChooseManyAdapter.setOnItemClickListener((adapter, view, position) -> {
            SchoolData schoolData = (SchoolData) adapter.getItem(position);
            switch (pageType) {
                case xuexiao:
                    schoolToMajor(schoolData);
                    break;
                case zhuanye:
                    majorToStudent(schoolData);
                    break;
            }
        });

        noticeService = new NoticeService();
        // The xuexiao page waits for the network callback, while the other two pages fill the list
        // at once from the passed node.
        switch (pageType) {
            case xuexiao:
                tvTitle.setText("学校");
                noticeService.setOnSchoolDataCallback(this);
                noticeService.schoolData(getUserInfo().getRole(), getUserInfo().getId(), yearId);
                break;
            case zhuanye:
                zhuanyeOrKebieSchoolData = (SchoolData) getIntent().getSerializableExtra("zhuanyeSchoolData");
                tvTitle.setText("专业");
                // The parent node's own tick decides the opening state, so a node ticked on the
                // level above opens here with select-all on and the duoxuan icon.
                if (zhuanyeOrKebieSchoolData.isCheck()) {
                    allCheck = true;
                    addNoticeChooseManyAdapter.setAllCheck();
                    ivCheck.setImageResource(R.drawable.duoxuan);
                } else {
                    ivCheck.setImageResource(R.drawable.weixuan_d);
                    addNoticeChooseManyAdapter.cancelAllCheck();
                }
                // The rows shown are the passed node's own levelList, which initChoose later
                // writes back into allSchoolData by id.
                addNoticeChooseManyAdapter.setNewData(zhuanyeOrKebieSchoolData.getLevelList());
                break;
            case xuesheng:
                zhuanyeOrKebieSchoolData = (SchoolData) getIntent().getSerializableExtra("zhuanyeSchoolData");
                tvTitle.setText("学生");
                if (zhuanyeOrKebieSchoolData.isCheck()) {
                    allCheck = true;
                    ivCheck.setImageResource(R.drawable.duoxuan);
                    addNoticeChooseManyAdapter.setAllCheck();
                } else {
                    ivCheck.setImageResource(R.drawable.weixuan_d);
                    addNoticeChooseManyAdapter.cancelAllCheck();
                }
                addNoticeChooseManyAdapter.setNewData(zhuanyeOrKebieSchoolData.getLevelList());
                break;
        }
    }

    @OnClick({R.id.cbAll, R.id.tvNext, R.id.ivCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbAll:
            case R.id.ivCheck:
                // The adapter is told first, then the flag flips and initChoose(null) cascades
                // every row's tick to its descendants. initChoose has to run after the adapter
                // call, because it spreads whatever tick each row carries at that moment.
                if (!allCheck) {
                    addNoticeChooseManyAdapter.setAllCheck();
                    ivCheck.setImageResource(R.drawable.duoxuan);
                } else {
                    ivCheck.setImageResource(R.drawable.weixuan_d);
                    addNoticeChooseManyAdapter.cancelAllCheck();
                }
                allCheck = !allCheck;
                initChoose(null);
                break;
            case R.id.tvNext:
                // All three page types send the same tree to toAddNotice; any other pageType does
                // nothing.
                switch (pageType) {
                    case xuexiao:
                        toAddNotice();
                        break;
                    case zhuanye:
                        toAddNotice();
                        break;
                    case xuesheng:
                        toAddNotice();
                        break;
                }
                break;
        }
    }

    /**
     * Walks all five levels of allSchoolData, from xuexiao down to student, and keeps only ticked
     * students. A tick on an upper level counts only through the students initChoose ticked under
     * it.
     */
    private void toAddNotice() {
        L.json(allSchoolData);
        List<SchoolData> chooseStudents = new ArrayList<>();
        for (SchoolData xuexiao : allSchoolData) {
            List<SchoolData> cengcis = xuexiao.getLevelList();
            for (SchoolData cengci : cengcis) {
                List<SchoolData> kebies = cengci.getLevelList();
                for (SchoolData kebie : kebies) {
                    List<SchoolData> zhuanyes = kebie.getLevelList();
                    for (SchoolData zhuanye : zhuanyes) {
                        List<SchoolData> students = zhuanye.getLevelList();
                        for (SchoolData student : students) {
                            if (student.isCheck()) {
                                chooseStudents.add(student);
                            }
                        }
                    }
                }
            }
        }
        L.e("接收人：");
        L.json(chooseStudents);

        // An empty pick stops here with a toast, which also keeps the substring below from being
        // called on an empty builder with an end of -1.
        if ( chooseStudents == null || chooseStudents.size() < 1) {
            T.show("请选择接收人");
            return;
        }

        NoticeRequest noticeRequest = new NoticeRequest();

        // Joins the student ids with commas. For ids 3 and 7 the builder holds "3,7," of length 4,
        // and substring(0, 3) drops the trailing comma to leave "3,7".
        StringBuilder stringBuilder = new StringBuilder("");
        for (SchoolData school:chooseStudents) {
            stringBuilder.append(school.getId());
            stringBuilder.append(",");
        }
        String receiver = stringBuilder.substring(0, stringBuilder.length() - 1);
        noticeRequest.setReceiver(receiver);

        AddNoticeActivity.startAddNoticeActivity(this, chooseStudents,noticeRequest);
    }

    /**
     * The tapped row is a zhuanye node, and it becomes zhuanyeOrKebieSchoolData on the xuesheng
     * page.
     */
    private void majorToStudent(SchoolData schoolData) {
        startAddNoticeChooseManyActivity(this, allSchoolData, schoolData, xuesheng);
    }

    /**
     * Hands the tapped xuexiao's cengci list to a single-choice page, along with the whole tree so
     * that picks made further down can come back here.
     */
    private void schoolToMajor(SchoolData schoolData) {
        NewAddNoticeChooseSingleActivity.startAddNoticeChooseSingleActivity(this, allSchoolData, schoolData.getLevelList(), zhuanye);
    }

    @Override
    protected void back() {
        Intent intent = new Intent();
        intent.putExtra("allSchoolData", (Serializable) allSchoolData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same path, so the tree is never dropped on the way out.
        back();
    }

    /**
     * Takes the child's edited tree, because the child worked on a serialized copy, not on this
     * list. The rows shown are taken from it too, so opening or toggling a row keeps those edits.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            allSchoolData = (List<SchoolData>) data.getSerializableExtra("allSchoolData");
            if (pageType == xuexiao) {
                addNoticeChooseManyAdapter.setNewData(allSchoolData);
            } else if (pageType == zhuanye) {
                // The kebie is matched by id, not by reference, because the returned tree is made
                // of fresh objects.
                for (SchoolData xuexiao : allSchoolData) {
                    for (SchoolData cengci : xuexiao.getLevelList()) {
                        for (SchoolData kebie : cengci.getLevelList()) {
                            if ((zhuanyeOrKebieSchoolData.getId()).equals(kebie.getId())) {
                                addNoticeChooseManyAdapter.setNewData(kebie.getLevelList());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Network callback for the xuexiao page. The fetched list is both the tree root and the
     * adapter's rows, one shared list, so ticks on the rows land in allSchoolData directly.
     */
    @Override
    public void onSchoolData(List<SchoolData> schoolData) {
        this.allSchoolData = schoolData;
        addNoticeChooseManyAdapter.setNewData(schoolData);
    }

    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @Override
    protected boolean canReceiveEvent() {
        return true;
    }

    /**
     * Closes this screen whenever a CreateNoticeEvent arrives, as do the other picker screens that
     * subscribe to it.
     */
    @Subscribe
    public void createFinish(CreateNoticeEvent createNoticeEvent) {
        finish();
    }

    //初始化选择数据: toggled is the row tapped, or null for every row (select-all); rows not tapped keep their picks below
    public void initChoose(SchoolData toggled) {
        // data is the adapter's full list; rows is either all of it or just the toggled row.
        List<SchoolData> data = addNoticeChooseManyAdapter.getData();
        List<SchoolData> rows = toggled == null ? data : Collections.singletonList(toggled);
        // On the xuexiao page each row's tick is copied to every cengci, kebie, zhuanye and
        // student under it. For example, ticking one xuexiao row ticks every student below that
        // row and leaves the other rows as they were.
        if (pageType == xuexiao) {
            for (SchoolData xuexiao : rows) {
                List<SchoolData> cengcis = xuexiao.getLevelList();
                if (xuexiao.isCheck()) {
                    for (SchoolData cengci : cengcis) {
                        cengci.setCheck(true);
                        List<SchoolData> kebies = cengci.getLevelList();
                        for (SchoolData kebie : kebies) {
                            kebie.setCheck(true);
                            List<SchoolData> zhuanyes = kebie.getLevelList();
                            for (SchoolData zhuanye : zhuanyes) {
                                zhuanye.setCheck(true);
                                List<SchoolData> students = zhuanye.getLevelList();
                                for (SchoolData student : students) {
                                    student.setCheck(true);
                                }
                            }
                        }
                    }
                } else {
                    for (SchoolData cengci : cengcis) {
                        cengci.setCheck(false);
                        List<SchoolData> kebies = cengci.getLevelList();
                        for (SchoolData kebie : kebies) {
                            kebie.setCheck(false);
                            List<SchoolData> zhuanyes = kebie.getLevelList();
                            for (SchoolData zhuanye : zhuanyes) {
                                zhuanye.setCheck(false);
                                List<SchoolData> students = zhuanye.getLevelList();
                                for (SchoolData student : students) {
                                    student.setCheck(false);
                                }
                            }
                        }
                    }
                }
            }
            // On this page the adapter list is the root list, so it becomes the tree.
            allSchoolData = data;
        } else if (pageType == zhuanye) {
            for (SchoolData zhuanye : rows) {
                List<SchoolData> students = zhuanye.getLevelList();
                if (zhuanye.isCheck()) {
                    for (SchoolData student : students) {
                        student.setCheck(true);
                    }
                } else {
                    for (SchoolData student : students) {
                        student.setCheck(false);
                    }
                }
            }

            // The shown zhuanye rows are copies, so the whole list is put back into allSchoolData
            // under the kebie whose id equals zhuanyeOrKebieSchoolData's id.
            for (SchoolData xuexiao : allSchoolData) {
                List<SchoolData> cengcis = xuexiao.getLevelList();
                for (SchoolData cengci : cengcis) {
                    List<SchoolData> kebies = cengci.getLevelList();
                    for (SchoolData kebie : kebies) {
                        if ((zhuanyeOrKebieSchoolData.getId()).equals(kebie.getId())) {
                            kebie.setLevelList(data);
                        }
                    }
                }
            }
        } else if (pageType == xuesheng) {
            // Students have no children, so nothing cascades. The student list replaces the
            // levelList of the zhuanye whose id matches.
            for (SchoolData xuexiao : allSchoolData) {
                List<SchoolData> cengcis = xuexiao.getLevelList();
                for (SchoolData cengci : cengcis) {
                    List<SchoolData> kebies = cengci.getLevelList();
                    for (SchoolData kebie : kebies) {
                        List<SchoolData> zhuanyes = kebie.getLevelList();
                        for (SchoolData zhuanye : zhuanyes) {
                            if ((zhuanyeOrKebieSchoolData.getId()).equals(zhuanye.getId())) {
                                zhuanye.setLevelList(data);
                            }
                        }
                    }
                }
            }
        }
    }
}
