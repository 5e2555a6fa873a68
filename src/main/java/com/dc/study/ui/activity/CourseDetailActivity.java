/*
 * Shows one course's details in two tabs, a directory and an introduction. initDataAndView chooses
 * a background, the tab title order and the detail request from the page type. onCourseDetails
 * then fills the header and builds the fragments in the same order as the titles. The titles list
 * and the fragment list are filled in separate steps, so the two must stay in matching order or
 * tabs will show the wrong content.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.modle.CourseChild;
import com.dc.study.modle.CourseDetails;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.CourseService;
import com.dc.study.ui.base.BaseFragmentAdapter;
import com.dc.study.ui.base.BaseFullActivity;
import com.dc.study.ui.fragment.CourseDirFragment;
import com.dc.study.ui.fragment.CourseInfoFragment;
import com.welrovio.uilib.widget.MyTabLayout;
import com.welrovio.utilslib.DCImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseFullActivity implements CourseCallback.OnCourseDetailsCallback {


    @BindView(R.id.myTab)
    MyTabLayout myTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewBg)
    ImageView viewBg;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;

    @BindView(R.id.ivBg)
    ImageView ivBg;

    /**
     * Tab titles, filled in initDataAndView in the same order that onCourseDetails adds fragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private CourseService courseService;
    private String courseId;
    private int pageType;

    /**
     * Page type for the course section: directory tab first, and the request includes the user id.
     */
    public static final int COURSE_COURSE = 17219;

    /**
     * Passes the page type and course id, read back in initDataAndView.
     */
    public static void startCourseDetailActivity(Activity activity, int pageType, String courseId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * Page type used when the launch intent has no pageType extra.
     */
    public static final int COURSE_HOME = 17221;
    public static final int COURSE_JOB = 17222;

    /**
     * Starts without a courseId extra, so getStringExtra returns null and that null is what gets
     * passed to the detail request.
     */
    public static void startCourseDetailActivity(Activity activity, int pageType) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initDataAndView() {
        courseService = new CourseService();
        courseService.setCourseDetailsCallback(this);
        courseId = getIntent().getStringExtra("courseId");
        pageType = getIntent().getIntExtra("pageType", COURSE_HOME);

        // Only this type puts the directory first and sends the current user's id with the
        // request.
        if (pageType == COURSE_COURSE) {
            viewBg.setBackgroundResource(R.drawable.kecheng);
            titles.add("课程目录");
            titles.add("课程介绍");

            courseService.courseDetails(courseId, UserInfo.getUserInfo().getId());
        } else if (pageType == COURSE_JOB) {
            // Job and home pages share the accent background and info-first tab order, and differ
            // only in the service call.
            viewBg.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            titles.add("课程介绍");
            titles.add("课程目录");

            courseService.getJobCourseDetail(courseId);
        } else {
            viewBg.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            titles.add("课程介绍");
            titles.add("课程目录");

            courseService.getHomeCourseDetail(courseId);
        }
    }

    @OnClick(R.id.ivBack)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }


    @Override
    public void onCourseDetails(CourseDetails courseDetails) {
        tvTitle.setText(courseDetails.getTitle());
        tvTeacher.setText("主讲老师：" + courseDetails.getTeacher());
        String content = courseDetails.getContent();
        String img = courseDetails.getImg();
        // The course image is loaded over the background set in initDataAndView.
        DCImageLoader.load(this, img, viewBg);
        List<CourseChild> subList = courseDetails.getSubList();


        // Each branch adds fragments in the same order as its titles, so tab 0 gets the first
        // title.
        if (pageType == COURSE_COURSE) {

            fragmentList.add(CourseDirFragment.getInstance(pageType, subList));
            fragmentList.add(CourseInfoFragment.getInstance(pageType, content, img));
            BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
            viewpager.setAdapter(baseFragmentAdapter);
            myTab.setupWithViewPager(viewpager);
        } else if (pageType == COURSE_JOB) {

            fragmentList.add(CourseInfoFragment.getInstance(pageType, content, img));
            fragmentList.add(CourseDirFragment.getInstance(pageType, subList));
            BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
            viewpager.setAdapter(baseFragmentAdapter);
            myTab.setupWithViewPager(viewpager);
        } else {
            // Home pages also show the image in ivBg.
            DCImageLoader.load(this, img, ivBg);
            fragmentList.add(CourseInfoFragment.getInstance(pageType, content, img));
            fragmentList.add(CourseDirFragment.getInstance(pageType, subList));
            BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
            viewpager.setAdapter(baseFragmentAdapter);
            myTab.setupWithViewPager(viewpager);
        }


    }

    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        // Only the dialog is closed; there is no refresh layout here.
        dismissLoadDialog();
    }
}
