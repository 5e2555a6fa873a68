/*
 * Shows a single-choice list for one step of the receiver picker. nianji rows come from
 * NoticeService, while cengci and kebie rows are the child list passed in the intent. A tapped row
 * opens the next step: nianji opens the many-choice xuexiao page with the row's id as yearId,
 * cengci opens another single-choice page for kebie, and kebie opens the many-choice zhuanye page.
 * allSchoolData rides along each step and returns through back() and onActivityResult.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.event.CreateNoticeEvent;
import com.dc.study.modle.SchoolData;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.adapter.NewAddNoticeChooseSingleAdapter;
import com.dc.study.ui.base.BaseUiActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NewAddNoticeChooseSingleActivity extends BaseUiActivity implements NoticeCallback.OnAddNoticeGradesCallback {

    /**
     * pageType values for this screen only. The many-choice screen has its own set with
     * overlapping numbers, so each start method must be given the constants of its own class.
     */
    public static final int nianji = 0;
    public static final int cengci = 1;
    public static final int kebie = 2;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private NoticeService noticeService;
    private int level;
    private int pageType;
    private int yearId;
    private NewAddNoticeChooseSingleAdapter addNoticeChooseSingleAdapter;
    private List<SchoolData> allSchoolData;

    /**
     * Entry for the nianji page. It is started without a result request and carries no tree, since
     * the grades are fetched.
     */
    public static void startAddNoticeChooseSingleActivity(Activity activity, int pageType) {
        Intent intent = new Intent(activity, NewAddNoticeChooseSingleActivity.class);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    /**
     * levelList is the list shown on the next level. allSchoolData is carried along so the
     * selections can be written back into it further down.
     */
    public static void startAddNoticeChooseSingleActivity(Activity activity, List<SchoolData> allSchoolData,
                                                          List<SchoolData> levelList,
                                                          int pageType) {
        Intent intent = new Intent(activity, NewAddNoticeChooseSingleActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("allSchoolData", (Serializable) allSchoolData);
        intent.putExtra("cengciSchoolData", (Serializable) levelList);
        // 100 is the request code that both picker screens check in onActivityResult.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_notice_single;
    }

    @Override
    protected void initDataAndView() {
        setToolbarTitle("选择接收人");
        yearId = getIntent().getIntExtra("yearId", -1);
        level = getIntent().getIntExtra("level", -1);
        // pageType defaults to 0, the nianji page, where allSchoolData is null.
        pageType = getIntent().getIntExtra("pageType", 0);
        allSchoolData = (List<SchoolData>) getIntent().getSerializableExtra("allSchoolData");
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addNoticeChooseSingleAdapter = new NewAddNoticeChooseSingleAdapter(R.layout.item_add_notice_choose_single, new ArrayList<SchoolData>());
        recyclerview.setAdapter(addNoticeChooseSingleAdapter);
        // What a row means depends on pageType, so one click handler routes to three different
        // next screens.
        addNoticeChooseSingleAdapter.setOnItemClickListener((adapter, view, position) -> {
            SchoolData schoolData = (SchoolData) adapter.getData().get(position);
            switch (pageType) {
                case nianji:
                    nianjiTo(schoolData);
                    break;
                case cengci:
                    cengciTo(schoolData);
                    break;
                case kebie:
                    kebieTo(schoolData);
                    break;
            }
        });

        noticeService = new NoticeService();
        // The nianji page waits for onGrades. The cengci and kebie pages both read the
        // cengciSchoolData extra, whichever level it holds.
        switch (pageType) {
            case nianji:
                tvTitle.setText("年级");
                noticeService.addNoticegrades(this);
                break;
            case cengci:
                tvTitle.setText("层次");
                List<SchoolData> cengciSchoolData = (List<SchoolData>) getIntent().getSerializableExtra("cengciSchoolData");
                addNoticeChooseSingleAdapter.setNewData(cengciSchoolData);
                break;
            case kebie:
                tvTitle.setText("科别");
                List<SchoolData> kebieSchoolData = (List<SchoolData>) getIntent().getSerializableExtra("cengciSchoolData");
                addNoticeChooseSingleAdapter.setNewData(kebieSchoolData);
                break;
        }
    }

    private void kebieTo(SchoolData schoolData) {
        // The tapped kebie row becomes the many-choice screen's node, and its zhuanye children are
        // the rows there.
        NewAddNoticeChooseManyActivity.startAddNoticeChooseManyActivity(this, allSchoolData, schoolData, NewAddNoticeChooseManyActivity.zhuanye);
    }

    private void cengciTo(SchoolData schoolData) {
        // The tapped cengci row's kebie list becomes the next page's rows, and the tree is passed
        // on unchanged.
        startAddNoticeChooseSingleActivity(this, allSchoolData, schoolData.getLevelList(), kebie);
    }

    private void nianjiTo(SchoolData schoolData) {
        // The grade id must be a decimal integer string, or parseInt throws. For example, id "12"
        // becomes yearId 12.
        int year = Integer.parseInt(schoolData.getId());
        NewAddNoticeChooseManyActivity.startAddNoticeChooseManyActivity(this, year, NewAddNoticeChooseManyActivity.xuexiao);
    }

    @Override
    public void onGrades(List<SchoolData> grades) {
        addNoticeChooseSingleAdapter.setNewData(grades);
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

    @Subscribe
    public void createFinish(CreateNoticeEvent createNoticeEvent) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the edited tree from deeper screens so it can be passed on again and returned by
        // back(). The level or category rows shown are taken from it too, so a row opened again
        // shows those edits. The grades' page shows none of it, and its schools' page may return no tree.
        if (resultCode == RESULT_OK && requestCode == 100 && pageType != nianji) {
            allSchoolData = (List<SchoolData>) data.getSerializableExtra("allSchoolData");
            // The id of the first row shown picks which slice of the returned tree to show. On the
            // cengci page it is the xuexiao whose levelList holds that id; on the kebie page it is
            // the cengci whose levelList holds it. For rows c1 and c2 taken from xuexiao s, c1 is
            // found under s, so s's list from the returned tree replaces them.
            String shown = addNoticeChooseSingleAdapter.getData().get(0).getId();
            for (SchoolData school : allSchoolData) {
                for (SchoolData levelData : school.getLevelList()) {
                    if (pageType == cengci && levelData.getId().equals(shown)) {
                        addNoticeChooseSingleAdapter.setNewData(school.getLevelList());
                    }
                    for (SchoolData category : levelData.getLevelList()) {
                        if (pageType == kebie && category.getId().equals(shown)) {
                            addNoticeChooseSingleAdapter.setNewData(levelData.getLevelList());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void back() {
        // Returns RESULT_OK with the tree even when nothing changed. On the nianji page no tree
        // was ever set, so the extra is null.
        Intent intent = new Intent();
        intent.putExtra("allSchoolData", (Serializable) allSchoolData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
