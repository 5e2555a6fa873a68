/*
 * Lists courses for one education level chosen by the intent's type (0, 1 or 2). Each level
 * fetches its course categories, which become tabs, and the first category's courses load straight
 * away. Choosing a tab loads that category's list. Tapping a course opens its details as a home
 * course.
 */
package com.dc.study.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.callback.OnTabLayoutChangeCallback;
import com.dc.study.modle.CourseListResult;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.service.CourseService;
import com.dc.study.ui.adapter.JobTrainAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.welrovio.uilib.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseUiActivity implements CourseCallback.OnCourseListCallback, CourseCallback.OnCourseTypeCallback {


    @BindView(R.id.myTab)
    MyTabLayout myTab;
    @BindView(R.id.rvCourse)
    EmptyRecyclerView rvCourse;

    private JobTrainAdapter jobTrainAdapter;
    private String title;
    /**
     * Level from the intent: 0, 1 and 2 each set a title and request categories, while any other
     * value, including the -1 default, leaves the title null and requests nothing.
     */
    private int type;
    private CourseService courseService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    /**
     * Categories in tab order, so a tab's position indexes this list.
     */
    private List<CourseTypeResult> courseTypeResults = new ArrayList<>();


    @Override
    protected void initDataAndView() {
        type = getIntent().getIntExtra("type", -1);

        courseService = new CourseService();
        courseService.setOnCourseTypeCallback(this);
        courseService.setOnCourseListCallback(this);

        switch (type) {
            case 0:
                title = "高起专课程";
                getCourseType(0);
                break;
            case 1:
                title = "专升本课程";
                getCourseType(1);

                break;
            case 2:
                title = "高起本课程";
                getCourseType(2);

                break;
        }

        setToolbarCenterTitle(title);

        rvCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        jobTrainAdapter = new JobTrainAdapter(R.layout.item_job_train, new ArrayList<>());
        // Opens the tapped course with COURSE_HOME, whatever this screen's level.
        jobTrainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CourseListResult courseListResult = jobTrainAdapter.getData().get(position);
                CourseDetailActivity.startCourseDetailActivity(CourseListActivity.this, CourseDetailActivity.COURSE_HOME, courseListResult.getId());
            }
        });
        rvCourse.setAdapter(jobTrainAdapter);


        //切换分类时加载对应的课程列表
        OnTabLayoutChangeCallback onTabLayoutChangeCallback = new OnTabLayoutChangeCallback() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                // Position maps to the category at the same index, since tabs were added in list
                // order.
                CourseTypeResult courseTypeResult = courseTypeResults.get(position);
                getCourseList(courseTypeResult.getId() + "");
            }
        };
        myTab.addOnTabSelectedListener(onTabLayoutChangeCallback);

    }

    /**
     * 获取课程分类
     *
     * @param level 学历层次
     */
    public void getCourseType(int level) {
        courseService.getCourseType(level);
    }

    /**
     * 获取课程列表
     *
     * @param typeId 课程分类id
     */
    public void getCourseList(String typeId) {
        courseService.getCourseList(typeId);
    }


    @Override
    public void onCourseTypeSuccess(List<CourseTypeResult> courseTypeResults) {
        // A null reply is ignored and keeps the old categories.
        if (courseTypeResults != null) {
            this.courseTypeResults = courseTypeResults;
            for (CourseTypeResult courseTypeResult : courseTypeResults) {
                myTab.setTabTitle(myTab, courseTypeResult.getName());
            }

            if (!courseTypeResults.isEmpty()) {
                // Loads the first category's courses, so an empty category list leaves the course
                // list empty.
                getCourseList(courseTypeResults.get(0).getId() + "");
            }

        }
    }

    @Override
    public void onCourseListSuccess(List<CourseListResult> courseListResults) {
        // A null reply leaves the current list on screen.
        if (courseListResults != null) {
            this.jobTrainAdapter.setNewData(courseListResults);
        }
    }
}
