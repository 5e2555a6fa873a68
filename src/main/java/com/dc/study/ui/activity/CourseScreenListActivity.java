/*
 * Shows a two-pane list whose behaviour depends on an int page type read from the launching
 * intent: a left list of course modules and a paged right list of papers or courses.
 * initDataAndView wires the service callbacks, builds both adapters and the header tabs, then asks
 * the service for the modules. onCourseModuleDetails checks the first module and starts a refresh,
 * which reaches getData and getPaperPage to fetch papers for the checked module and the current
 * subjectType. Results come back through onPaperPage, onJobCourseSuccess and complete, and a
 * module click, a tab change or a DaTiEvent repeats the refresh. currendCourseModuleList and
 * subjectType are the shared state that the requests read.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.modle.CourseModuleDetails;
import com.dc.study.modle.CourseModuleList;
import com.dc.study.modle.DaTiEvent;
import com.dc.study.modle.PaperPage;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpListResult;
import com.dc.study.service.CourseService;
import com.dc.study.ui.adapter.CourseScreenListAdapter;
import com.dc.study.ui.adapter.CourseTypeAdapter;
import com.dc.study.ui.base.BaseFullListActivity;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.welrovio.uilib.widget.MyTabLayout;
import com.welrovio.utilslib.DCImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CourseScreenListActivity extends BaseFullListActivity<PaperPage> implements CourseCallback.OncourseModuleDetailsCallback, CourseCallback.OnPaperPageCallback, CourseCallback.OnJobCourseCallback {
    /**
     * Page types passed as the "type" extra. Each one picks the header, the module request code,
     * the paper request and what a paper click opens; any other value, including the default 0,
     * falls to the default branches.
     */
    public static final int tiku_lianxi = 1;
    public static final int moni_shiti = 2;
    public static final int linian_zhenti = 3;
    public static final int wode_cuoti = 4;
    public static final int zhiye_peixun = 5;
    public static final int xiti_zuoye = 6;
    public static final int qimo_kaoshi = 7;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.myTab)
    MyTabLayout myTab;
    @BindView(R.id.rvCourse)
    EmptyRecyclerView rvCourse;
    @BindView(R.id.rvCourseType)
    RecyclerView rvCourseType;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.llMoNiShiTi)
    LinearLayout llMoNiShiTi;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Zero until initDataAndView reads the extra, and it stays zero when the extra is absent.
     */
    private int pageType = 0;
    /**
     * Read from the "id" extra and used only by the zhiye_peixun module request.
     */
    private String id;
    private CourseService courseService;
    private CourseTypeAdapter courseTypeAdapter;
    private CourseScreenListAdapter courseAdapter;
    /**
     * Module currently checked in the left list. It is null until modules arrive, and the
     * module-based requests are skipped while it is null.
     */
    private CourseModuleList currendCourseModuleList;
    /**
     * Sent only by the tiku_lianxi paper request. It is set from the selected tab text and starts
     * at "1" for that page type to match its first tab.
     */
    private String subjectType = "";
    private String jobName;

    /**
     * Puts the page type under "type", the key initDataAndView reads.
     */
    public static void startCourseScreenListActivity(Activity activity, int pageType) {
        Intent intent = new Intent(activity, CourseScreenListActivity.class);
        intent.putExtra("type", pageType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_screen_list;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvCourse;
    }

    @Override
    protected void initDataAndView() {
        super.initDataAndView();
        pageType = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        jobName = getIntent().getStringExtra("name");
        courseService = new CourseService();
        courseService.setOncourseModuleDetailsCallback(this);
        courseService.setOnPaperPageCallback(this);
        courseService.setOnJobCourseCallback(this);

        rvCourseType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        courseTypeAdapter = new CourseTypeAdapter(R.layout.item_course_type, new ArrayList<>());
        rvCourseType.setAdapter(courseTypeAdapter);
        // Moves the single check mark: the previous module is unchecked before the new one is
        // checked, and the whole list is redrawn because both rows change. The refresh then
        // reloads papers for the new module.
        courseTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseModuleList courseModuleList = (CourseModuleList) adapter.getData().get(position);
            if (currendCourseModuleList != null) {
                currendCourseModuleList.setCheck(false);
            }
            courseModuleList.setCheck(true);
            currendCourseModuleList = courseModuleList;
            adapter.notifyDataSetChanged();
            smartRefreshLayout.autoRefresh();
        });

        rvCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        courseAdapter = new CourseScreenListAdapter(R.layout.item_screen_list_course, new ArrayList<>());
        rvCourse.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Integer.valueOf throws NumberFormatException unless the paper id is a decimal
            // integer string, so every branch except zhiye_peixun needs numeric ids.
            PaperPage paperPage = (PaperPage) adapter.getData().get(position);
            switch (pageType) {
                case tiku_lianxi:
                case moni_shiti:
                case linian_zhenti:
                    AnswerExamActivity.startAnswerExamActivity(CourseScreenListActivity.this, paperPage.getTime(), pageType, Integer.valueOf(paperPage.getId()), subjectType);
                    break;
                case wode_cuoti:
                    // For this page type the rows are the three fixed entries built in getData, so
                    // the second argument is 0, 1 or 2.
                    MyErrorSubjectActivity.startMyErrorSubjectActivity(CourseScreenListActivity.this, currendCourseModuleList.getId(), Integer.valueOf(paperPage.getId()));
                    break;
                case zhiye_peixun:
                    CourseDetailActivity.startCourseDetailActivity(CourseScreenListActivity.this, CourseDetailActivity.COURSE_JOB, paperPage.getId());
                    break;
                case xiti_zuoye:
                    AnswerExamActivity.startAnswerExamActivity(CourseScreenListActivity.this, 0, AnswerExamActivity.xi_ti_zuo_ye, Integer.valueOf(paperPage.getId()), "");
                    break;
                case qimo_kaoshi:
                    // A paper with status 1 opens nothing.
                    if (paperPage.getStatus() != 1) {
                        AnswerExamActivity.startAnswerExamActivity(CourseScreenListActivity.this, paperPage.getTime(), AnswerExamActivity.qi_mo_kao_shi, Integer.valueOf(paperPage.getId()), "");
                    }
                    break;
                default:
                    break;
            }
        });
        // xiti_zuoye and qimo_kaoshi hide the module list because their paper requests do not use
        // a module.
        switch (pageType) {
            case tiku_lianxi:
                subjectType = "1";
                rvCourseType.setVisibility(View.VISIBLE);
                initMoNiShiTi("题库练习", "选择题", "填空题", "问答题");
                break;
            case moni_shiti:
                rvCourseType.setVisibility(View.VISIBLE);
                initMoNiShiTi("模拟试题");
                break;
            case linian_zhenti:
                rvCourseType.setVisibility(View.VISIBLE);
                initMoNiShiTi("历年真题");
                break;
            case wode_cuoti:
                rvCourseType.setVisibility(View.VISIBLE);
                initMoNiShiTi("我的错题");
                break;
            case zhiye_peixun:
                rvCourseType.setVisibility(View.VISIBLE);
                initMoNiShiTi(jobName);
                break;
            case xiti_zuoye:
                rvCourseType.setVisibility(View.GONE);
                initMoNiShiTi("习题作业");
                break;
            case qimo_kaoshi:
                rvCourseType.setVisibility(View.GONE);
                initMoNiShiTi("期末考试");
                break;
            default:
                rvCourseType.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                list.add("测试");
                list.add("测试");
                list.add("测试");
                // Replaces the listener set above, so with an unknown page type every paper row
                // opens the same course detail screen.
                courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseDetailActivity.startCourseDetailActivity(CourseScreenListActivity.this, CourseDetailActivity.COURSE_HOME);
                    }
                });
                initTab(list);
                break;
        }
        getLeftTypeDataAndDefaultPaperPage();
    }

    /**
     * Java picks this exact one-argument overload before the varargs one. It produces a single tab
     * whose text is the title, and because that text matches none of the known labels, selecting
     * it sets subjectType to "".
     */
    private void initMoNiShiTi(String title) {
        initMoNiShiTi(title, title);
    }

    private void initMoNiShiTi(String title, String... tabText) {
        llMoNiShiTi.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        List<String> list = Arrays.asList(tabText);
        initTab(list);
        // Maps the tab label to subjectType, and any other label clears it. Example: selecting
        // "填空题" on tiku_lianxi sets "2" and then refreshes with that value.
        myTab.setMyAddOnTabSelectedListener((TabLayout.Tab tab) -> {
            CharSequence text = tab.getText();
            if ("选择题".equals(text)) {
                subjectType = "1";
            } else if ("填空题".equals(text)) {
                subjectType = "2";
            } else if ("问答题".equals(text)) {
                subjectType = "3";
            } else if ("判断题".equals(text)) {
                subjectType = "4";
            } else {
                subjectType = "";
            }
            smartRefreshLayout.autoRefresh();
        });
    }

    /**
     * Called with the page number to load. wode_cuoti never calls the service: once a module is
     * checked, it ends both indicators and replaces the list with three fixed rows, whatever
     * basePageNo is. The other types go through getPaperPage.
     */
    @Override
    public void getData(int basePageNo) {
        // Without a selected module (none loaded yet, or none at all) nothing is requested below,
        // and no callback would end the refresh.
        if (currendCourseModuleList == null && pageType != xiti_zuoye && pageType != qimo_kaoshi) {
            finishRefresh();
        }
        if (pageType == wode_cuoti) {
            if (currendCourseModuleList != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                List<PaperPage> datas = new ArrayList<>();
                datas.add(new PaperPage("0", "题库练习"));
                datas.add(new PaperPage("1", "模拟试题"));
                datas.add(new PaperPage("2", "历年真题"));
                setData(1, datas);
            }
        } else {
            getPaperPage(basePageNo);
        }
    }

    /**
     * Requests 20 rows per page, and the third argument is a per-type code from 0 to 4. Only
     * tiku_lianxi sends subjectType. xiti_zuoye and qimo_kaoshi send an empty module id, so they
     * run even with no module checked.
     */
    private void getPaperPage(int basePageNo) {
        switch (pageType) {
            case tiku_lianxi:
                if (currendCourseModuleList != null) {
                    courseService.paperPage(UserInfo.getUserInfo().getId(), currendCourseModuleList.getId(), 0, subjectType, basePageNo, 20);
                }
                break;
            case moni_shiti:
                if (currendCourseModuleList != null) {
                    courseService.paperPage(UserInfo.getUserInfo().getId(), currendCourseModuleList.getId(), 1, "", basePageNo, 20);
                }
                break;
            case linian_zhenti:
                if (currendCourseModuleList != null) {
                    courseService.paperPage(UserInfo.getUserInfo().getId(), currendCourseModuleList.getId(), 2, "", basePageNo, 20);
                }
                break;
            case zhiye_peixun:
                if (currendCourseModuleList != null) {
                    // The job course request takes no page number, so load-more is switched off
                    // and onJobCourseSuccess replaces the whole list.
                    smartRefreshLayout.setEnableLoadMore(false);
                    courseService.getJobCourse(currendCourseModuleList.getId());
                }
                break;
            case xiti_zuoye:
                courseService.paperPage(UserInfo.getUserInfo().getId(), "", 3, "", basePageNo, 20);
                break;
            case qimo_kaoshi:
                courseService.paperPage(UserInfo.getUserInfo().getId(), "", 4, "", basePageNo, 20);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the left module list. The codes here run from 0 to 5, with wode_cuoti at 3, and
     * differ from the paper request codes in getPaperPage, so the two sets cannot be swapped.
     * zhiye_peixun instead asks by the id extra.
     */
    private void getLeftTypeDataAndDefaultPaperPage() {
        UserInfo userInfo = UserInfo.getUserInfo();
        switch (pageType) {
            case tiku_lianxi:
                courseService.courseModuleDetails(0, userInfo.getLevel(), UserInfo.getUserInfo().getId());
                break;
            case moni_shiti:
                courseService.courseModuleDetails(1, userInfo.getLevel(), UserInfo.getUserInfo().getId());
                break;
            case linian_zhenti:
                courseService.courseModuleDetails(2, userInfo.getLevel(), UserInfo.getUserInfo().getId());
                break;
            case wode_cuoti:
                courseService.courseModuleDetails(3, userInfo.getLevel(), UserInfo.getUserInfo().getId());
                break;
            case zhiye_peixun:
                courseService.getJobLeft(id);
                break;
            case xiti_zuoye:
                courseService.courseModuleDetails(4, userInfo.getLevel(), UserInfo.getUserInfo().getId());
                break;
            case qimo_kaoshi:
                courseService.courseModuleDetails(5, userInfo.getLevel(), UserInfo.getUserInfo().getId());
                break;
            default:
                break;
        }
    }

    /**
     * Adds one tab title per entry, then sets the tab count to the list size, so the count matches
     * the titles just added.
     */
    private void initTab(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            myTab.setTabTitle(myTab, list.get(i));
        }
        myTab.setTabCount(list.size());
    }

    @OnClick({R.id.ivBack})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCourseModuleDetails(CourseModuleDetails courseModuleDetails) {
        // An empty module list leaves currendCourseModuleList as it was (null on first load) while
        // the left list is cleared. For module-based types the refresh below then ends at once in
        // getData when no module was ever checked.
        List<CourseModuleList> courseList = courseModuleDetails.getCourseList();
        if (courseList.size() > 0) {
            currendCourseModuleList = courseList.get(0);
            currendCourseModuleList.setCheck(true);
        }
        courseTypeAdapter.setNewData(courseList);
        DCImageLoader.load(this, courseModuleDetails.getImg(), ivBg);

        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void loading() {

    }

    /**
     * Ends both the refresh and load-more indicators, whichever one the finished request started.
     */
    @Override
    public void complete() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setData(int pageCurrent, List<PaperPage> datas) {
        // Page 1 replaces the rows and later pages append. For example, a refresh returns page 1
        // with up to 20 rows, and loading more adds page 2 after them.
        if (pageCurrent == 1) {
            courseAdapter.setNewData(datas);
        } else {
            courseAdapter.addData(datas);
        }
    }

    @Override
    public void onPaperPage(HttpListResult<PaperPage> paperPageHttpListResult) {
        handListData(paperPageHttpListResult);
    }

    @Override
    public void onJobCourseSuccess(List<PaperPage> jobCourseList) {
        // A null result keeps the current rows.
        if (jobCourseList != null) {
            courseAdapter.setNewData(jobCourseList);
        }
    }

    /**
     * Returning true opts this screen into bus events, which datiEvent relies on.
     */
    @Override
    protected boolean canReceiveEvent() {
        return true;
    }

    /**
     * Any posted DaTiEvent reloads the current list for the checked module and tab.
     */
    @Subscribe
    public void datiEvent(DaTiEvent daTiEvent) {
        smartRefreshLayout.autoRefresh();
    }
}
