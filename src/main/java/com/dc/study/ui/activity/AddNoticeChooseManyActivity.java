/*
 * Lets the user tick notice receivers in a three-level tree of School objects. Each page instance
 * shows one level, chosen by pageType: the top list comes from NoticeService.schools, each top
 * node's getMajorList holds the middle level, and each middle node's getMajorList holds the leaf
 * receivers. Tapping a top or middle row opens this activity one level down for result, passing
 * the whole tree and the tapped indices; back() returns the tree as the "parent" extra, and
 * onActivityResult takes it in. Ticking runs initChoose, which pushes the state down the tree into
 * parent, and the next button collects ticked leaves from parent.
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
import com.dc.study.modle.School;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.adapter.AddNoticeChooseManyAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 多选页面  ***->专业->学生
 */
public class AddNoticeChooseManyActivity extends BaseUiActivity implements NoticeCallback.OnSchoolsCallback {
    @BindView(R.id.cbAll)
    TextView cbAll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * These pageType values name the level this page shows; they are also the type argument of the
     * start methods and the adapter's mode.
     */
    public static final int xuexiao = 0;
    public static final int zhuanye = 1;
    public static final int xuesheng = 2;
    private AddNoticeChooseManyAdapter addNoticeChooseManyAdapter;
    private NoticeService noticeService;
    private int yearId;
    private int level;
    private int categoryId;
    /**
     * Mirrors the all-check control; onViewClicked toggles it and the adapter's all-check listener
     * overwrites it.
     */
    private boolean allCheck = false;
    private int pageType;
    /**
     * Whole tree, passed between page instances through intents; null on the top page until
     * onSchools runs, since that page is started without a "parent" extra.
     */
    private List<School> parent;
    /**
     * Rows of a middle or bottom page, taken from the node at posi1 (and then posi2) of parent.
     */
    private List<School> dataChild;
    /**
     * posi1 indexes parent, posi2 indexes that node's getMajorList; both default to 0 when the
     * extras are absent.
     */
    private int posi1;
    private int posi2;

    /**
     * Opens the top level; the three ids are later handed to NoticeService.schools. Uses
     * startActivity, so no result comes back to the caller.
     */
    public static void startAddNoticeChooseManyActivity(Activity activity, int yearId, int level, int categoryId, int type) {
        Intent intent = new Intent(activity, AddNoticeChooseManyActivity.class);
        intent.putExtra("pageType", type);
        intent.putExtra("yearId", yearId);
        intent.putExtra("level", level);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    /**
     * Opens the bottom level for parent[posi1].getMajorList()[posi2]; the caller gets the edited
     * tree back in onActivityResult.
     */
    public static void startAddNoticeChooseManyActivity(Activity activity, List<School> parent, int posi1, int posi2, int type, int requestCode) {
        Intent intent = new Intent(activity, AddNoticeChooseManyActivity.class);
        intent.putExtra("pageType", type);
        intent.putExtra("posi1", posi1);
        intent.putExtra("posi2", posi2);
        intent.putExtra("parent", (Serializable) parent);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the middle level under parent[posi1]; posi2 is not sent, so it defaults to 0 there.
     */
    public static void startAddNoticeChooseManyActivity(Activity activity, List<School> parent, int posi1, int type, int requestCode) {
        Intent intent = new Intent(activity, AddNoticeChooseManyActivity.class);
        intent.putExtra("pageType", type);
        intent.putExtra("posi1", posi1);
        intent.putExtra("parent", (Serializable) parent);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_notice_many;
    }

    @Override
    protected void initDataAndView() {
        setToolbarTitle("选择接收人");
        // Extras a start method did not put fall back to -1 for the ids, xuexiao for pageType, 0
        // for the indices and null for parent.
        yearId = getIntent().getIntExtra("yearId", -1);
        level = getIntent().getIntExtra("level", -1);
        categoryId = getIntent().getIntExtra("categoryId", -1);
        pageType = getIntent().getIntExtra("pageType", xuexiao);
        posi1 = getIntent().getIntExtra("posi1", 0);
        posi2 = getIntent().getIntExtra("posi2", 0);
        parent = (List<School>) getIntent().getSerializableExtra("parent");

        noticeService = new NoticeService();

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addNoticeChooseManyAdapter = new AddNoticeChooseManyAdapter(R.layout.item_add_notice_choose_many, new ArrayList<>());
        addNoticeChooseManyAdapter.setPageType(pageType);
        // The adapter reports whether every row is now ticked; the field and icon follow it, then
        // initChoose spreads the new state down the tree.
        addNoticeChooseManyAdapter.setOnAllCheckListener(allCheck -> {
            this.allCheck = allCheck;
            if (allCheck) {
                ivCheck.setImageResource(R.drawable.duoxuan);
            } else {
                ivCheck.setImageResource(R.drawable.weixuan_d);
            }
            initChoose();
        });
        // A tap on the top or middle level descends one level with request code 100; leaves have
        // no children, so the bottom level ignores taps.
        addNoticeChooseManyAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (pageType) {
                case xuexiao:
                    schoolToMajor(position);
                    break;
                case zhuanye:
                    majorToStudent(position);
                    break;
                case xuesheng:
                    break;
            }
        });
        recyclerview.setAdapter(addNoticeChooseManyAdapter);
        switch (pageType) {
            case xuexiao:
                tvTitle.setText("学校");
                // Top level: rows arrive later through onSchools; the role is sent as its decimal
                // string.
                noticeService.schools(yearId, level, categoryId, UserInfo.getUserInfo().getId(), UserInfo.getUserInfo().getRole() + "", this);
                break;
            case zhuanye:
                // Middle level: the rows are the tapped top node's children, and that node's own
                // tick decides whether they open in the all-checked state.
                School xuexiao = parent.get(posi1);
                dataChild = xuexiao.getMajorList();
                tvTitle.setText("专业");
                if (xuexiao.isCheck()) {
                    addNoticeChooseManyAdapter.setAllCheck();
                    ivCheck.setImageResource(R.drawable.duoxuan);
                } else {
                    ivCheck.setImageResource(R.drawable.weixuan_d);
                    addNoticeChooseManyAdapter.cancelAllCheck();
                }
                addNoticeChooseManyAdapter.setNewData(dataChild);
                break;
            case xuesheng:
                // Bottom level: two lookups, parent[posi1] and then its child at posi2; the rows
                // are that child's list.
                School xuexiao1 = parent.get(posi1);
                List<School> majorList = xuexiao1.getMajorList();
                School zhuanye = majorList.get(posi2);
                dataChild = zhuanye.getMajorList();
                tvTitle.setText("学生");
                if (zhuanye.isCheck()) {
                    addNoticeChooseManyAdapter.setAllCheck();
                    ivCheck.setImageResource(R.drawable.duoxuan);
                } else {
                    ivCheck.setImageResource(R.drawable.weixuan_d);
                    addNoticeChooseManyAdapter.cancelAllCheck();
                }
                addNoticeChooseManyAdapter.setNewData(dataChild);
                break;
        }
    }

    @OnClick({R.id.tvNext, R.id.cbAll, R.id.ivCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // All three levels collect receivers the same way, from the whole tree in parent
                // rather than from the rows on screen.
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
            case R.id.cbAll:
            case R.id.ivCheck:
                // Order matters: the adapter is switched using the old allCheck, then the flag
                // flips, then initChoose spreads the change down the tree.
                if (!allCheck) {
                    addNoticeChooseManyAdapter.setAllCheck();
                    ivCheck.setImageResource(R.drawable.duoxuan);
                } else {
                    ivCheck.setImageResource(R.drawable.weixuan_d);
                    addNoticeChooseManyAdapter.cancelAllCheck();
                }
                allCheck = !allCheck;
                initChoose();
                break;
        }
    }

    /**
     * Only leaves count as receivers: a ticked top or middle node adds nothing unless initChoose
     * has also ticked its leaves.
     */
    private void toAddNotice() {
        List<School> receivers = new ArrayList<>();
        // Before the schools arrive (or when they failed) there is no tree and nothing chosen.
        for (School school : parent == null ? new ArrayList<School>() : parent) {
            List<School> majorList = school.getMajorList();
            for (School zhuanye : majorList) {
                List<School> students = zhuanye.getMajorList();
                for (School student : students) {
                    if (student.isCheck()) {
                        receivers.add(student);
                    }
                }
            }
        }
        L.e("接收人：");
        L.json(receivers);
        // The size check also guards the substring below: with no receivers the builder is empty
        // and length() - 1 would be -1.
        if (receivers != null && receivers.size() >= 1) {
            NoticeRequest noticeRequest = new NoticeRequest();
            // Builds a comma list and drops the trailing comma, e.g. ids 3 and 7 give "3,7," and
            // then "3,7".
            StringBuilder stringBuilder = new StringBuilder("");
            for (School school : receivers) {
                stringBuilder.append(school.getId()).append(",");
            }
            String substring = stringBuilder.substring(0, stringBuilder.length() - 1);
            noticeRequest.setReceiver(substring);
        } else {
            T.show("请选择接收人");
        }
    }

    private void majorToStudent(int posi) {
        // Keeps this page's posi1 and passes the tapped row as posi2.
        startAddNoticeChooseManyActivity(this, parent, posi1, posi, xuesheng, 100);
    }

    private void schoolToMajor(int posi) {
        startAddNoticeChooseManyActivity(this, parent, posi, zhuanye, 100);
    }

    @Override
    public void onSchools(List<School> schools) {
        // The fetched list becomes the tree root as well as the rows, so later edits by initChoose
        // and by child pages land in this same field.
        parent = schools;
        addNoticeChooseManyAdapter.setNewData(schools);
    }

    @Override
    protected void back() {
        // Returns the current tree, edited here or on deeper pages, to the page that started this
        // one for result.
        Intent intent = new Intent();
        intent.putExtra("parent", (Serializable) parent);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from child pages opened with code 100 replace the tree.
        if (resultCode == RESULT_OK && requestCode == 100) {
            parent = (List<School>) data.getSerializableExtra("parent");
        }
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
     * Any CreateNoticeEvent closes this page, so every stacked instance of it closes once a notice
     * has been created.
     */
    @Subscribe
    public void createFinish(CreateNoticeEvent createNoticeEvent) {
        finish();
    }

    /**
     * 按当前列表的选中状态同步其下级的选中状态，并写回 parent
     */
    public void initChoose() {
        List<School> data = addNoticeChooseManyAdapter.getData();
        // Top level: each node's tick is copied to all its children and all their leaves, and the
        // adapter's list becomes the tree root.
        if (pageType == xuexiao) {
            for (School school : data) {
                List<School> majorList = school.getMajorList();
                if (school.isCheck()) {
                    for (School zhuanye : majorList) {
                        zhuanye.setCheck(true);
                        List<School> students = zhuanye.getMajorList();
                        for (School student : students) {
                            student.setCheck(true);
                        }
                    }
                } else {
                    for (School zhuanye : majorList) {
                        zhuanye.setCheck(false);
                        List<School> students = zhuanye.getMajorList();
                        for (School student : students) {
                            student.setCheck(false);
                        }
                    }
                }
            }
            parent = data;
        } else if (pageType == zhuanye) {
            for (School zhuanye : data) {
                if (zhuanye.isCheck()) {
                    List<School> students = zhuanye.getMajorList();
                    for (School student : students) {
                        student.setCheck(true);
                    }
                } else {
                    List<School> students = zhuanye.getMajorList();
                    for (School student : students) {
                        student.setCheck(false);
                    }
                }
            }
            parent.get(posi1).setMajorList(data);
        }
    }
}
