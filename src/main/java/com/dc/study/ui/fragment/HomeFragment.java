package com.dc.study.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dc.study.R;
import com.dc.study.callback.BannerCallback;
import com.dc.study.callback.HomeCallback;
import com.dc.study.callback.UserCallback;
import com.dc.study.event.ChangeCourseEvent;
import com.dc.study.event.SignUpSuccessEvent;
import com.dc.study.modle.AuditResult;
import com.dc.study.modle.BannerResult;
import com.dc.study.modle.BmBg;
import com.dc.study.modle.LqcxResult;
import com.dc.study.modle.SignUpCourseResult;
import com.dc.study.modle.SignUpStatusResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpResult;
import com.dc.study.service.BannerService;
import com.dc.study.service.HomeService;
import com.dc.study.service.UserService;
import com.dc.study.ui.activity.BannerDetailActivity;
import com.dc.study.ui.activity.ChangeStudentInfoActivity;
import com.dc.study.ui.activity.CourseListActivity;
import com.dc.study.ui.activity.EducationQueryActivity;
import com.dc.study.ui.activity.InformBookActivity;
import com.dc.study.ui.activity.JobTrainActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.QuestionActivity;
import com.dc.study.ui.activity.ScanActivity;
import com.dc.study.ui.activity.SignUpActivity;
import com.dc.study.ui.activity.SignUpAuditActivity;
import com.dc.study.ui.activity.WebViewActivity;
import com.dc.study.ui.adapter.ChooseCourseAdapter;
import com.dc.study.ui.base.BaseFragment;
import com.dc.study.ui.widget.dialog.ShowDialog;
import com.welrovio.utilslib.BigDecimalUtils;
import com.welrovio.utilslib.DCImageLoader;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.welrovio.utilslib.SP;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Home tab. It shows banners and the signed-up class selector with unread badges. The sign-up
 * entry is the scanner for students and the audit screen for teachers and principals. It is also
 * the listener for every home, banner and user-info service callback.
 */
public class HomeFragment extends BaseFragment implements BannerCallback.OnBannerCallback,
        BaseFragment.OnBannerClickCallback, HomeCallback.OnSignUpCourseCallback,
        HomeCallback.OnSignUpStatusCallback, HomeCallback.OnTeachWaitAuditCallback,
        UserCallback.OnUserInfoCallback, HomeCallback.OnLQCXCallback, HomeCallback.OnBmBgCallback {
    /**
     * Request code for QuestionActivity, checked in onActivityResult.
     */
    private static final int QUESTION_SUBMIT = 39;

    @BindView(R.id.viewToolbar)
    ConstraintLayout viewToolbar;
    @BindView(R.id.tvCourse)
    TextView tvCourse;
    @BindView(R.id.tvChangeCourse)
    TextView tvChangeCourse;
    @BindView(R.id.tvCourseInfo)
    TextView tvCourseInfo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ivZhuanShengBen)
    ImageView ivZhuanShengBen;
    @BindView(R.id.ivGaoShengZhuan)
    ImageView ivGaoShengZhuan;
    @BindView(R.id.ivGaoShengBen)
    ImageView ivGaoShengBen;
    @BindView(R.id.tvAdultTest)
    TextView tvAdultTest;
    @BindView(R.id.ivAdultTestInto)
    ImageView ivAdultTestInto;
    @BindView(R.id.tvJobTrain)
    TextView tvJobTrain;
    @BindView(R.id.viewChooseCourse)
    ConstraintLayout viewChooseCourse;
    @BindView(R.id.rvChooseCourse)
    RecyclerView rvChooseCourse;
    @BindView(R.id.tvAdultTestTitle)
    TextView tvAdultTestTitle;
    @BindView(R.id.tvClickSignUp)
    TextView tvClickSignUp;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.tvChangeMsgCount)
    TextView tvChangeMsgCount;
    @BindView(R.id.tvSignUpInput)
    ImageView tvSignUpInput;
    @BindView(R.id.tvHaveDay)
    TextView tvHaveDay;
    @BindView(R.id.tvDayCount)
    TextView tvDayCount;
    @BindView(R.id.tvDay)
    TextView tvDay;

    @BindView(R.id.groupDay)
    Group groupDay;
    @BindView(R.id.tvTeacherMsg)
    TextView tvTeacherMsg;
    @BindView(R.id.tvEducationQuery)
    TextView tvEducationQuery;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tvAdmitQuery)
    TextView tvAdmitQuery;

    private HomeService homeService;
    private UserService userService;

    private List<SignUpCourseResult> signUpCourseResults = new ArrayList<>();
    private ChooseCourseAdapter chooseCourseAdapter;
    /**
     * Counts are kept as strings because the server sends them that way. "0" means no badge.
     */
    private String unReadMsgCountOther = "0";//其他未读消息
    private String unReadMsgCountCurrent = "0";//当前年级的未读消息

    private SignUpStatusResult signUpStatusResult;
    private BannerService bannerService;

    private List<BannerResult> bannerResults = new ArrayList<>();
    private int signUpStatus;
    private PermissionsUtils permissionsUtils;
    private String searchUrl;
    /**
     * This stays true until a role is confirmed in initChooseTeachRole.
     */
    private boolean chooseTeachRole = true;
    private Call<HttpResult<BmBg>> bmBgCall;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initDataAndView() {
        permissionsUtils = new PermissionsUtils(getContext());
        homeService = new HomeService();
        homeService.setOnSignUpCourseCallback(this);
        homeService.setOnSignUpStatusCallback(this);
        homeService.setOnTeachWaitAuditCallback(this);
        // Each callback is registered before the matching request is issued.
        homeService.setOnLQCXCallback(this);
        homeService.lqcx();
        homeService.setOnBmBgCallback(this);

        bannerService = new BannerService();
        bannerService.setOnBannerCallback(this);
        setOnBannerClickCallback(this);

        // This page supports pull-to-refresh only.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getHomeData();
            }
        });
        initChooseCourse();

        userService = new UserService();
        userService.setOnUserInfoCallback(this);

    }

    /**
     * 获取用户信息
     **/
    public void getUserInfoMsg() {
        userInfo = getUserInfo();
        int role = userInfo.getRole();
        // Only students (role 0) send their level. Every other role sends -1.
        userService.getUserInfo(userInfo.getId(), role == 0 ? userInfo.getLevel() : -1);
    }


    /********************
     * 获取后台数据
     **********************************/

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh, so every resume reloads banner, class and audit data.
        smartRefreshLayout.autoRefresh();
        initStudentOrTeacher();
    }

    /**
     * 根据登陆的类型 初始化相关操作
     */
    public void initStudentOrTeacher() {
        // The layout depends on role: students see the class selector and sign-up entry, other
        // roles see the audit entry.
        if (!needLogin()) {
            userInfo = getUserInfo();
            String entryTitle;
            String clickStr;
            if (isStudent()) {
                tvCourse.setVisibility(View.VISIBLE);
                entryTitle = "成人高考报名入口";
                clickStr = "点击报名";
                // Keep the call so onDestroy can cancel it. Each resume replaces the stored call.
                bmBgCall = homeService.bmrkImg();
            } else {
                tvCourse.setVisibility(View.GONE);
                tvMsgCount.setVisibility(View.GONE);
                entryTitle = "成人高考报名审核";
                clickStr = "点击进入";
                int role = userInfo.getRole();
                // Only roles 1, 2 and 3 get the invite-student entry.
                if (role == 1 || role == 2 || role == 3) {
                    tvSignUpInput.setVisibility(View.VISIBLE);
                }
                if (chooseTeachRole)
                    initChooseTeachRole();

                bmBgCall = homeService.bmshImg();
            }
            tvAdultTestTitle.setText(entryTitle);
            tvClickSignUp.setText(clickStr);
        }
    }

    private int currentLevelIndex = 0;

    /**
     * 选择角色
     */
    int currentChooseRole = 0;
    AlertDialog.Builder builder = null;

    public void initChooseTeachRole() {
        int role = userInfo.getRole();
        // Role 1 never gets the chooser. Once builder is set, the dialog is not built or shown
        // again for this fragment instance, even if it was cancelled.
        if (role != 1 && builder == null) {
            String[] roleNames;
            if (role == 2) {
                roleNames = new String[]{"教务老师", "招生老师"};
            } else {
                roleNames = new String[]{"校长", "招生老师"};
            }
            builder = new AlertDialog.Builder(getContext()).setTitle("选择身份")
                    .setSingleChoiceItems(roleNames, 0, (dialog, which) -> currentChooseRole = which)
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确认", (dialog, which) -> {
                        // This stops initStudentOrTeacher from asking again on later resumes.
                        chooseTeachRole = false;
                        L.e("currentChooseRole == " + currentChooseRole);
                        int newRole;
                        // Match on the label, not the index, because index 0 is a different role
                        // in each list. Labels map to role codes 3, 2 and 1.
                        switch (roleNames[currentChooseRole]) {
                            case "校长":
                                newRole = 3;
                                break;
                            case "教务老师":
                                newRole = 2;
                                break;
                            case "招生老师":
                                newRole = 1;
                                break;
                            default:
                                throw new IllegalStateException("Unexpected value: " + roleNames[which]);
                        }
                        userInfo.setRole(newRole);
                        // Persist the chosen role so later getUserInfo calls and role checks see
                        // it.
                        UserInfo.setUserInfo(userInfo);
                        dialog.dismiss();
                    });
            builder.show();
        }
    }


    /**
     * 获取首页数据
     **/
    public void getHomeData() {
        //获取首页的banner图
        bannerService.getHomeBanner();
        userInfo = getUserInfo();
        if (userInfo != null) {
            //获取已报名的课程
            getAlreadySignUp();
            //获取老师等待审核的条数
            if (isTeacher()) {
                homeService.getTeachWaitAudit(userInfo.getId());
            }
        }
    }


    /**
     * 获取已报名的班级
     **/
    public void getAlreadySignUp() {

        homeService.getSignUpCourse(userInfo.getId());
    }


    private void initChooseCourse() {
        rvChooseCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        chooseCourseAdapter = new ChooseCourseAdapter(R.layout.item_choose_course, signUpCourseResults);
        chooseCourseAdapter.setOnItemClickListenerCallback(new ChooseCourseAdapter.OnItemClickListenerCallback() {
            @Override
            public void onItemClickSuccess(SignUpCourseResult signUpCourseResult, int position) {
                currentLevelIndex = position;
                userInfo.setLevel(signUpCourseResult.getLevel());
                UserInfo.setUserInfo(userInfo);
                setChooseCourseVisible(false);
                EventBus.getDefault().post(new ChangeCourseEvent());
                smartRefreshLayout.autoRefresh();
            }
        });
        rvChooseCourse.setAdapter(chooseCourseAdapter);
    }

    public void setChooseCourseVisible(boolean visible) {
        viewBg.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewChooseCourse.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void getSignUpStatus(int level) {
        homeService.getSignUpStatus(userInfo.getId(), level);
    }


    /********************
     * 点击事件
     **********************************/
    @OnClick({R.id.tvCourse, R.id.ivScan, R.id.ivZhuanShengBen,
            R.id.ivGaoShengZhuan, R.id.ivGaoShengBen, R.id.tvAdultTest,
            R.id.viewBg, R.id.tvMsgCount, R.id.tvSignUpInput, R.id.ivAdultTestInto, R.id.tvEducationQuery, R.id.tvJobTrain,
            R.id.tvAdmitQuery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCourse://报名班级
            case R.id.tvMsgCount:
                if (!needToLogin()) {
                    viewBg.setVisibility(View.VISIBLE);
                    viewChooseCourse.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivScan://扫一扫：报名 登录
                if (!isTeacher()) {
                    permissionsUtils.getCameraPermission(new RxPermissionsCallbackUtil(getActivity(), "") {
                        @Override
                        public void allAllow() {
                            Intent intent = new Intent(getContext(), ScanActivity.class);
                            // An empty stored user_info value counts as logged out, so the scanner
                            // opens in register mode.
                            String token = SP.getString("user_info");
                            if (TextUtils.isEmpty(token)) {//未登录的时候打开扫一扫 跳转到登录界面
                                intent.putExtra("from", "register");
                            } else {
                                ArrayList<String> schoolList = new ArrayList<>();
                                if (signUpStatusResult != null) {
                                    // putStringArrayListExtra needs an ArrayList. The list stays
                                    // empty until a sign-up status has been loaded.
                                    schoolList = signUpStatusResult.getSchoolList();
                                }
                                intent.putExtra("from", "signUp");
                                // signUpStatus is 0 until signUpStatusSuccess has run.
                                intent.putExtra("signUpStatus", signUpStatus);
                                intent.putStringArrayListExtra("school", schoolList);
                            }
                            startActivity(intent);
                        }
                    });
                }
                break;
            //专升本
            case R.id.ivZhuanShengBen:
                Intent zhuanShenBen = new Intent(getContext(), CourseListActivity.class);
                zhuanShenBen.putExtra("type", 1);
                startActivity(zhuanShenBen);
                break;
            //高升专
            case R.id.ivGaoShengZhuan:
                Intent intent = new Intent(getContext(), CourseListActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);

                break;
            //高升本
            case R.id.ivGaoShengBen:
                Intent gaoShenBen = new Intent(getContext(), CourseListActivity.class);
                gaoShenBen.putExtra("type", 2);
                startActivity(gaoShenBen);
                break;
            //成人高考简介
            case R.id.tvAdultTest:
                Intent adultTestIntro = new Intent(getContext(), WebViewActivity.class);
                adultTestIntro.putExtra("from", "crgk");
                startActivity(adultTestIntro);
                break;
            //选择班级后的背景
            case R.id.viewBg:
                if (!needToLogin()) {
                    viewBg.setVisibility(View.GONE);
                    viewChooseCourse.setVisibility(View.GONE);
                }
                break;
            //老师跳转到邀请学生报名的界面
            case R.id.tvSignUpInput:
                Intent intentSignUp = new Intent(getContext(), SignUpActivity.class);
                intentSignUp.putExtra("from", "teacherIntoSignUp");
                intentSignUp.putExtra("teachId", userInfo.getId());
                intentSignUp.putExtra("teachName", userInfo.getName());
                startActivity(intentSignUp);
                break;
            case R.id.ivAdultTestInto://首页的报名入口 学生扫码报名 老师跳转到报名审核界面
                if (needLogin()) {
                    Intent intent1 = new Intent(getContext(), ScanActivity.class);
                    intent1.putExtra("from", "register");
                    startActivity(intent1);
                    return;
                }
                int role = userInfo.getRole();
                if (role == 0) {//学生
                    permissionsUtils.getCameraPermission(new RxPermissionsCallbackUtil(getActivity(), "") {
                        @Override
                        public void allAllow() {
                            ArrayList<String> schoolList = new ArrayList<>();
                            if (signUpStatusResult != null) {
                                schoolList = signUpStatusResult.getSchoolList();
                            }
                            Intent intent = new Intent(getContext(), ScanActivity.class);
                            intent.putExtra("from", "signUp");
                            intent.putExtra("signUpStatus", signUpStatus);
                            intent.putStringArrayListExtra("school", schoolList);
                            startActivity(intent);
                        }
                    });
                } else { //老师和校长
                    // Every non-zero role is sent to the audit screen.
                    startActivity(SignUpAuditActivity.class);
                }
                break;
            case R.id.tvEducationQuery:
                startActivity(EducationQueryActivity.class);
                break;
            case R.id.tvJobTrain:
                startActivity(JobTrainActivity.class);
                break;
            case R.id.tvAdmitQuery:
                // The tap does nothing until one of the two responses has supplied a non-empty
                // URL.
                if (!isEmpty(searchUrl)) {
                    Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                    intent1.putExtra("WEB_URL", searchUrl);
                    intent1.putExtra("webTitle", "录取查询");
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case QUESTION_SUBMIT:
                // This matches the startActivityForResult call in signUpStatusSuccess. Any other
                // result leaves the questionnaire dialog open.
                if (resultCode == Activity.RESULT_OK) ShowDialog.dismissDialog();
                break;
        }
    }

    @Override
    public void loading() {
    }

    @Override
    public void complete() {
        // This ends the refresh animation started by autoRefresh or a pull.
        smartRefreshLayout.finishRefresh();
    }

    /********************
     * 回调方法
     **********************************/

    @Override
    public void bannerSuccess(List<BannerResult> bannerResults) {
        this.bannerResults = bannerResults;
        List<String> bannerList = new ArrayList<>();
        for (BannerResult bannerResult : bannerResults) {
            bannerList.add(bannerResult.getImg());
        }
        initBanner(banner, bannerList);
    }

    @Override
    public void bannerClickSuccess(int position) {
        // position indexes bannerResults, whose order matches the image list built in
        // bannerSuccess.
        String id = bannerResults.get(position).getId();
        Intent intent = new Intent(getContext(), BannerDetailActivity.class);
        intent.putExtra("banner_id", id);
        startActivity(intent);
    }

    @Override
    public void signUpCourseSuccess(List<SignUpCourseResult> signUpCourseResults) {
        // Reset before summing so repeated refreshes do not add onto the previous totals.
        unReadMsgCountOther = "0";
        unReadMsgCountCurrent = "0";
        // A shorter list than before selects its first row again.
        if (currentLevelIndex >= signUpCourseResults.size())
            currentLevelIndex = 0;
        for (SignUpCourseResult signUpCourseResult : signUpCourseResults) {
            int level = signUpCourseResults.get(currentLevelIndex).getLevel();
            String msgCount = signUpCourseResult.getCount();
            if (isEmpty(msgCount))//拿到是为null 赋值为0
                msgCount = "0";
            if (level == signUpCourseResult.getLevel())
                unReadMsgCountCurrent = msgCount;
            else
                unReadMsgCountOther = BigDecimalUtils.getString(new BigDecimal(unReadMsgCountOther).add(new BigDecimal(msgCount)), "0");
        }
        if (signUpCourseResults.size() > 0) {
            // currentLevelIndex is the row last tapped in the class list. The level at that row of
            // the fresh list becomes the saved level, so the choice is kept across refreshes by
            // position, not by level; the unread counts above are split by that row too.
            userInfo.setLevel(signUpCourseResults.get(currentLevelIndex).getLevel());
            UserInfo.setUserInfo(userInfo);
            // This marks the selected row in the class list before it is handed to the adapter.
            signUpCourseResults.get(currentLevelIndex).setCheck(true);
            getSignUpStatus(signUpCourseResults.get(currentLevelIndex).getLevel());
        }
        chooseCourseAdapter.setNewData(signUpCourseResults);
        L.e("unReadMsgCountOther==" + unReadMsgCountOther);
        L.e("unReadMsgCountCurrent==" + unReadMsgCountCurrent);
        tvMsgCount.setVisibility(unReadMsgCountOther.equals("0") ? View.GONE : View.VISIBLE);
        tvChangeMsgCount.setVisibility(unReadMsgCountOther.equals("0") ? View.GONE : View.VISIBLE);
        String msgCount;
        // This caps the badge text. For example, "125" shows "99+", and "99" shows "99".
        if (new BigDecimal(unReadMsgCountOther).compareTo(new BigDecimal("99")) > 0) {
            msgCount = "99+";
        } else {
            msgCount = unReadMsgCountOther;
        }
        tvMsgCount.setText(msgCount);
        tvChangeMsgCount.setText(msgCount);

        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // A length above 2 means 100 or more, so "100" shows as "99+" while "99" shows as is.
            mainActivity.setUnReadMsgCount(unReadMsgCountCurrent.length() > 2 ? "99+" : unReadMsgCountCurrent);
        }
    }

    @Override
    public void signUpStatusSuccess(SignUpStatusResult signUpStatusResult) {
        this.signUpStatusResult = signUpStatusResult;

        String day = signUpStatusResult.getDay();
        // An empty day hides the whole countdown group.
        groupDay.setVisibility(isEmpty(day) ? View.GONE : View.VISIBLE);
        tvDayCount.setText(day);
        signUpStatus = signUpStatusResult.getStatus();
        // Only status 2 (rejected) and 3 (re-sign the notice) show a dialog. Other values only
        // update fields.
        switch (signUpStatus) {
            case 2://审核未通过
                ShowDialog.showMsgDialog(getContext(), "报名未通过审核", "不通过理由：" + signUpStatusResult.getReason(), "", "去修改",
                        new ShowDialog.OnPositiveCallback() {
                            @Override
                            public void onPositiveSuccess() {
                                // This loads user info first. onUserInfoSuccess then opens
                                // ChangeStudentInfoActivity.
                                getUserInfoMsg();
                            }
                        });
                ShowDialog.setOnTouchOutside(true);
                break;
            case 3://再次签订告知书
                ShowDialog.showMsgDialog(getContext(), "提示", "请重新签署告知书", "", "立即前往",
                        new ShowDialog.OnPositiveCallback() {
                            @Override
                            public void onPositiveSuccess() {
                                Intent intent = new Intent(getContext(), InformBookActivity.class);
                                intent.putExtra("from", "restart_signature");
                                startActivity(intent);
                            }
                        });
                ShowDialog.setOnTouchOutside(true);
                break;
        }
        // searchUrl is also set by onLQCXSuccess, and whichever response arrives last wins.
        searchUrl = signUpStatusResult.getUrl();
        if (isStudent()) {
            int mark = signUpStatusResult.getMark();
            if (mark == 0) {
                ShowDialog.showMsgDialog(getContext(), "问卷调查", "为了给您提供更好的服务\n请协助我们完成问卷调查", "", "去填写", () -> {
                    Intent intent = new Intent(getContext(), QuestionActivity.class);
                    startActivityForResult(intent, QUESTION_SUBMIT);
                });
                // The questionnaire dialog is not closed by touch. It is closed in
                // onActivityResult once QuestionActivity returns RESULT_OK.
                ShowDialog.setManualDismiss();
            }
        }
    }

    @Override
    public void onTeachWaitAuditSuccess(AuditResult auditResult) {
        int count = auditResult.getCount();
        // A zero count hides the badge, and counts above 99 show "99+".
        tvTeacherMsg.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        tvTeacherMsg.setText(count > 99 ? "99+" : "" + count);
    }

    /********************
     * EventBus通讯
     **********************************/
    @Override
    protected boolean canReceiveEvent() {
        return true;
    }

    /**
     * 班级报名成功后刷新
     **/
    @Subscribe
    public void signUpSuccess(SignUpSuccessEvent signUpSuccessEvent) {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        startActivity(ChangeStudentInfoActivity.class);
    }

    @Override
    public void onLQCXSuccess(LqcxResult lqcxResult) {
        searchUrl = lqcxResult.getUrl();
    }


    @Override
    public void onBmBg(String image) {
        DCImageLoader.load(getActivity(), image, ivAdultTestInto);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bmBgCall != null)
            bmBgCall.cancel();
    }
}
