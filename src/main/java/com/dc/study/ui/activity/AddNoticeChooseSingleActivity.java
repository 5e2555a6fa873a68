/*
 * Leads the user through three single-choice lists in turn, one activity instance per list chosen
 * by pageType, all rows being Grade objects fetched from NoticeService. A tap on the first list
 * opens the second with the row's id as yearId. A tap there opens the third with that yearId and
 * the row's getLevel as level. A tap on the third opens AddNoticeChooseManyActivity at its top
 * level with the row's id as categoryId. Each fetched list comes back through the matching
 * callback and replaces the adapter's rows.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.event.CreateNoticeEvent;
import com.dc.study.modle.Grade;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.adapter.AddNoticeChooseSingleAdapter;
import com.dc.study.ui.base.BaseUiActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 单选页面  年级  层次  科别
 */
public class AddNoticeChooseSingleActivity extends BaseUiActivity implements NoticeCallback.OnGradesCallback, NoticeCallback.OnLevelsCallback, NoticeCallback.OnCategoriesCallback {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * These pageType values each name one step in the chain.
     */
    public static final int nianji = 0;
    public static final int cengci = 1;
    public static final int kebie = 2;
    private AddNoticeChooseSingleAdapter addNoticeChooseSingleAdapter;
    private NoticeService noticeService;
    private int pageType;
    /**
     * yearId and level carry the choices from earlier steps; they are -1 when not sent.
     */
    private int yearId;
    private int level;

    /**
     * Starts the first step, which needs no earlier choices.
     */
    public static void startAddNoticeChooseSingleActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, AddNoticeChooseSingleActivity.class);
        intent.putExtra("pageType", type);
        activity.startActivity(intent);
    }

    /**
     * Starts a later step carrying the choices made so far.
     */
    public static void startAddNoticeChooseSingleActivity(Activity activity, int yearId, int level, int type) {
        Intent intent = new Intent(activity, AddNoticeChooseSingleActivity.class);
        intent.putExtra("pageType", type);
        intent.putExtra("yearId", yearId);
        intent.putExtra("level", level);
        activity.startActivity(intent);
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
        pageType = getIntent().getIntExtra("pageType", nianji);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addNoticeChooseSingleAdapter = new AddNoticeChooseSingleAdapter(R.layout.item_add_notice_choose_single, new ArrayList<>());
        recyclerview.setAdapter(addNoticeChooseSingleAdapter);
        // Example: a row with id 5 opens the second step with yearId 5 and level -1. There, a row
        // whose getLevel is 2 opens the third step with yearId 5 and level 2, which loads
        // categories(2). A row with id 9 then opens the multi-choice page with 5, 2 and 9.
        addNoticeChooseSingleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Grade grade = (Grade) adapter.getData().get(position);
            switch (pageType) {
                case nianji:
                    startAddNoticeChooseSingleActivity(this, grade.getId(), -1, cengci);
                    break;
                case cengci:
                    startAddNoticeChooseSingleActivity(this, yearId, grade.getLevel(), kebie);
                    break;
                case kebie:
                    AddNoticeChooseManyActivity.startAddNoticeChooseManyActivity(this, yearId, level, grade.getId(), AddNoticeChooseManyActivity.xuexiao);
                    break;
            }
        });
        noticeService = new NoticeService();
        // Each step requests only its own list; the reply arrives through onGrades, onLevels or
        // onCategories.
        switch (pageType) {
            case nianji:
                tvTitle.setText("年级");
                noticeService.grades(this);
                break;
            case cengci:
                tvTitle.setText("层次");
                noticeService.levels(this);
                break;
            case kebie:
                tvTitle.setText("科别");
                noticeService.categories(level, this);
                break;
        }
    }

    /**
     * All three callbacks only replace the rows, since every list holds Grade items.
     */
    @Override
    public void onGrades(List<Grade> grades) {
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
    public void onLevels(List<Grade> grades) {
        addNoticeChooseSingleAdapter.setNewData(grades);
    }

    @Override
    public void onCategories(List<Grade> grades) {
        addNoticeChooseSingleAdapter.setNewData(grades);
    }

    @Override
    protected boolean canReceiveEvent() {
        return true;
    }

    /**
     * A created notice closes each step of the chain still on the stack.
     */
    @Subscribe
    public void createFinish(CreateNoticeEvent createNoticeEvent) {
        finish();
    }
}
