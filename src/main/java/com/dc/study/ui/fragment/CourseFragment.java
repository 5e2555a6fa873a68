/*
 * Loads the signed-in user's course home data through CourseService and shows it as either a
 * course list or a single image panel, with a row of four shortcut buttons below. initDataAndView
 * creates the service, registers this fragment as its callback and starts a refresh. getData sends
 * the request, onCourseMain stores the returned CourseMain, and complete ends the refresh.
 * initCourseState then switches views and button labels from the result's flag1 and status. The
 * stored result also decides where each button click goes, and two bus events start a fresh load.
 */
package com.dc.study.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.event.ChangeCourseEvent;
import com.dc.study.event.CourseStudyEvent;
import com.dc.study.modle.CourseMain;
import com.dc.study.modle.CourseMainCourse;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.CourseService;
import com.dc.study.ui.activity.CourseDetailActivity;
import com.dc.study.ui.activity.CourseScreenListActivity;
import com.dc.study.ui.activity.MyNoteActivity;
import com.dc.study.ui.activity.WebViewActivity;
import com.dc.study.ui.adapter.CourseListAdapter;
import com.dc.study.ui.base.BaseRefreshFragment;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 课程类
 */
public class CourseFragment extends BaseRefreshFragment implements CourseCallback.OnCourseMainCallback {

    /**
     * Holds the last result from onCourseMain and stays null until the first one arrives. Button
     * clicks are ignored while it is null, and initCourseState reads the level and course list
     * from it.
     */
    private CourseMain courseMain;
    private CourseService courseService;
    private CourseListAdapter courseListAdapter;

    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.llCourse)
    LinearLayout llCourse;
    @BindView(R.id.flCourse)
    FrameLayout flCourse;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvLianXi)
    TextView tvLianXi;
    @BindView(R.id.tvMoNi)
    TextView tvMoNi;
    @BindView(R.id.tvZhenTi)
    TextView tvZhenTi;
    @BindView(R.id.tvCuoTi)
    TextView tvCuoTi;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initDataAndView() {
        super.initDataAndView();

        // The service must exist and have this fragment as its callback before autoRefresh below
        // starts the first load.
        courseService = new CourseService();
        courseService.setOnCourseMainCallback(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list; initCourseState replaces its items when a result
        // has flag1 equal to 0.
        courseListAdapter = new CourseListAdapter(R.layout.item_course_list, new ArrayList<CourseMainCourse>());
        recyclerview.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Reads the clicked item from the adapter's current data, so the position always
            // matches what is on screen. It then opens the detail screen with page type
            // COURSE_COURSE and that course's id.
            CourseMainCourse courseMainCourse = (CourseMainCourse) adapter.getData().get(position);
            CourseDetailActivity.startCourseDetailActivity(getActivity(), CourseDetailActivity.COURSE_COURSE, courseMainCourse.getId());
        });
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.ivImg, R.id.tvCuoTi, R.id.tvZhenTi, R.id.tvMoNi, R.id.tvLianXi})
    public void onViewClicked(View view) {
        // Before any result has arrived every click is dropped, because each target depends on
        // courseMain.
        if (courseMain != null) {
            // For every shortcut button, status 1 picks one target and any other status picks a
            // second target, which opens only when isOffline() returns false. The image click
            // ignores status.
            int status = courseMain.getStatus();
            switch (view.getId()) {
                case R.id.tvLianXi:
                    if (status == 1) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // With status 1 this button opens the web screen with a "from" extra
                        // instead of a URL.
                        intent.putExtra("from", "JIAO_XUE_JI_HUA");
                        startActivity(intent);
                    } else if (!isOffline()) {
                        CourseScreenListActivity.startCourseScreenListActivity(getActivity(), CourseScreenListActivity.tiku_lianxi);
                    }
                    break;
                case R.id.tvMoNi:
                    if (status == 1) {
                        CourseScreenListActivity.startCourseScreenListActivity(getActivity(), CourseScreenListActivity.xiti_zuoye);
                    } else if (!isOffline()) {
                        CourseScreenListActivity.startCourseScreenListActivity(getActivity(), CourseScreenListActivity.moni_shiti);
                    }
                    break;
                case R.id.tvZhenTi:
                    if (status == 1) {
                        startActivity(MyNoteActivity.class);
                    } else if (!isOffline()) {
                        CourseScreenListActivity.startCourseScreenListActivity(getActivity(), CourseScreenListActivity.linian_zhenti);
                    }
                    break;
                case R.id.tvCuoTi:
                    if (status == 1) {
                        CourseScreenListActivity.startCourseScreenListActivity(getActivity(), CourseScreenListActivity.qimo_kaoshi);
                    } else if (!isOffline()) {
                        CourseScreenListActivity.startCourseScreenListActivity(getActivity(), CourseScreenListActivity.wode_cuoti);
                    }
                    break;
                case R.id.ivImg:
                    // Opens the web screen on the course's own URL, passed under the "WEB_URL"
                    // extra.
                    String url = courseMain.getUrl();
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("WEB_URL", url);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getData() {
        // Without a login no request is sent, so the refresh is finished here; otherwise the
        // spinner would never stop.
        if (needLogin()) {
            smartRefreshLayout.finishRefresh();
        } else {
            // Both arguments come from the stored UserInfo, the user's level and id.
            courseService.courseMain(UserInfo.getUserInfo().getLevel(), UserInfo.getUserInfo().getId());
        }
    }


    @Override
    public void loading() {

    }

    @Override
    public void complete() {
        // Called when the request ends, which stops the pull-to-refresh indicator.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCourseMain(CourseMain courseMain) {
        // The field must be set before initCourseState runs, because that method reads the level
        // and the course list from it.
        this.courseMain = courseMain;
        int flag1 = courseMain.getFlag1();
        int status = courseMain.getStatus();
        initCourseState(status, flag1);
    }

    /**
     * flag1 picks the top area and status picks the shortcut row. For example, flag1 1 with status
     * 0 shows the image panel, hides the list, sets the title to "课程" and shows the row with the
     * 题库练习 set of labels.
     */
    public void initCourseState(int status, int flag1) {
        if (flag1 == 0) {
            flCourse.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            String level = courseMain.getLevel();
            tvState.setText(level);

            List<CourseMainCourse> courseMainCourses = courseMain.getCourseList();
            // Only the flag1 0 branch replaces the list items.
            courseListAdapter.setNewData(courseMainCourses);
        } else if (flag1 == 1) {
            flCourse.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            // This branch leaves the adapter untouched, so its old items stay loaded behind the
            // hidden list.
            tvState.setText("课程");

        } else {
            // Any flag1 other than 0 or 1 shows the list and the level title but keeps the
            // adapter's current items.
            flCourse.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            String level = courseMain.getLevel();
            tvState.setText(level);
        }

        //判断是否显示下面的模块
        if (status == 1) {
            // The labels and icons set here must match the targets that onViewClicked picks for
            // status 1.
            llCourse.setVisibility(View.VISIBLE);
            tvLianXi.setText("教学计划");
            tvLianXi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.jiaoxuejihua, 0, 0);

            tvMoNi.setText("习题作业");
            tvMoNi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.xitizuoye, 0, 0);

            tvZhenTi.setText("我的笔记");
            tvZhenTi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.wodebiji, 0, 0);

            tvCuoTi.setText("期末考试");
            tvCuoTi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.qimokaoshi, 0, 0);
        } else if (status == 0) {
            llCourse.setVisibility(View.VISIBLE);
            tvLianXi.setText("题库练习");
            tvLianXi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tikulianxi, 0, 0);

            tvMoNi.setText("模拟试题");
            tvMoNi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.monishiti, 0, 0);

            tvZhenTi.setText("历年真题");
            tvZhenTi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.linianzhenti, 0, 0);

            tvCuoTi.setText("我的错题");
            tvCuoTi.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.wodecuoti, 0, 0);
        } else {
            // Any status other than 0 or 1 hides the whole shortcut row.
            llCourse.setVisibility(View.GONE);
        }

    }


    @Override
    protected boolean canReceiveEvent() {
        // Opts this fragment in to receiving events; both @Subscribe handlers below rely on it.
        return true;
    }

    @Subscribe
    public void changeCourse(ChangeCourseEvent changeCourseEvent) {
        // A course change reloads everything through the same refresh path as the first load.
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe
    public void courseStudy(CourseStudyEvent courseStudyEvent) {
        smartRefreshLayout.autoRefresh();
    }

}
