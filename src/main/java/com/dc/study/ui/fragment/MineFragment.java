/*
 * Shows the "mine" tab for the current user. On each resume it either switches to a logged-out
 * prompt or asks UserService for fresh user details. The success callback then rebuilds the header
 * and a RecyclerView of Mine rows for one of three cases: teacher, online student (split further
 * by enrollment flag) or offline student. The inherited userInfo field and the rows held by
 * mineAdapter are shared by these methods, and onActivityResult edits rows by their position.
 * Click handlers open the phone, password, notice, QR, settings, login and privacy screens.
 * ChangeCourseEvent and info-change results trigger a refetch, and the title bar fades in as the
 * page scrolls.
 */
package com.dc.study.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.constant.AppConstant;
import com.dc.study.event.ChangeCourseEvent;
import com.dc.study.modle.AdmissionResult;
import com.dc.study.modle.EnrollResult;
import com.dc.study.modle.Mine;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.activity.ChangePhoneActivity;
import com.dc.study.ui.activity.ChangeStudentInfoActivity;
import com.dc.study.ui.activity.LoginActivity;
import com.dc.study.ui.activity.MyNoticeActivity;
import com.dc.study.ui.activity.MyQrActivity;
import com.dc.study.ui.activity.SetActivity;
import com.dc.study.ui.activity.WebViewActivity;
import com.dc.study.ui.adapter.MineAdapter;
import com.dc.study.ui.base.BaseFragment;
import com.welrovio.uilib.widget.MyNesScrollView;
import com.welrovio.uilib.widget.MyTextView;
import com.welrovio.utilslib.BitmapUtil;
import com.welrovio.utilslib.DCImageLoader;
import com.welrovio.utilslib.DensityUtils;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;
import com.welrovio.utilslib.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registered in initDataAndView as UserService's callback target; the three role-specific layouts
 * are only built from onUserInfoSuccess.
 */
public class MineFragment extends BaseFragment implements UserCallback.OnUserInfoCallback {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.flTitle)
    FrameLayout flTitle;
    @BindView(R.id.clContent)
    ConstraintLayout clContent;
    @BindView(R.id.scrollView)
    MyNesScrollView scrollView;
    @BindView(R.id.ivAvator)
    ImageView ivAvator;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMineWelcomeText)
    TextView tvMineWelcomeText;
    @BindView(R.id.tvMineWelcomeText1)
    TextView tvMineWelcomeText1;
    @BindView(R.id.ivNoLogin)
    ImageView ivNoLogin;
    @BindView(R.id.tvToLogin)
    TextView tvToLogin;
    @BindView(R.id.tvBMInfo)
    TextView tvBMInfo;
    @BindView(R.id.tvChangeInfo)
    MyTextView tvChangeInfo;
    @BindView(R.id.tvSHWTG)
    TextView tvSHWTG;
    @BindView(R.id.tvSHWTGReason)
    TextView tvSHWTGReason;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    private UserService userService;
    /**
     * Request codes passed to the phone-change and info-change screens; onActivityResult tells the
     * results apart by them, so the three values must stay distinct.
     */
    private final int changePhoneTeacher = 1349;
    private final int changePhoneStudent = 1351;
    private final int changeUserInfo = 1350;
    /**
     * One adapter serves every role; each init method swaps in its rows with setNewData, and
     * onActivityResult edits rows by position.
     */
    private MineAdapter mineAdapter;
    /**
     * Used only by the photo save action, which asks for storage access before writing to the
     * gallery.
     */
    private PermissionsUtils permissionsUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initDataAndView() {
        // The adapter starts with no rows; nothing is listed until a user-info response fills it.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mineAdapter = new MineAdapter(new ArrayList<>());
        recyclerview.setAdapter(mineAdapter);
        // This first child-click handler only shows a toast for tvChangePhone. The student and
        // offline builders replace it with their own handlers, while the teacher builder leaves it
        // and adds an item-click handler instead.
        mineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvChangePhone:
                        T.show("修改手机号");
                        break;
                }
            }
        });

        permissionsUtils = new PermissionsUtils(getActivity());
        initTitle();
        // getUserInfoMsg calls this service, so it must be created and given this fragment as
        // callback before the first fetch.
        userService = new UserService();
        userService.setOnUserInfoCallback(this);

        //Android中给TextView设置下划线的实现方法
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // setFlags replaces the whole flag set, which clears anti-aliasing, so anti-aliasing is
        // switched back on afterwards.
        tvPrivacy.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login, settings or any screen opened here
        // refreshes the page. A logged-out state only changes visibility, while a logged-in state
        // waits for onUserInfoSuccess to rebuild the rows.
        if (needLogin())
            initNoLogin();
        else
            getUserInfoMsg();
    }

    /**
     * Loads the user returned by getUserInfo into the shared userInfo field, then requests fresh
     * details. Only role 0 sends its level and every other role sends -1; for example, a student
     * with level 2 sends 2 and a teacher sends -1.
     */
    public void getUserInfoMsg() {
        userInfo = getUserInfo();
        int role = userInfo.getRole();
        userService.getUserInfo(userInfo.getId(), role == 0 ? userInfo.getLevel() : -1);
    }

    /**
     * Only changes visibility: avatar and name become invisible but keep their space, the login
     * prompt views become visible, and the list, status and privacy link become gone. The
     * adapter's rows, the title and ivSet are left as they were.
     */
    private void initNoLogin() {
        ivAvator.setVisibility(View.INVISIBLE);
        tvName.setVisibility(View.INVISIBLE);
        tvMineWelcomeText.setVisibility(View.VISIBLE);
        tvMineWelcomeText1.setVisibility(View.VISIBLE);
        ivNoLogin.setVisibility(View.VISIBLE);
        tvToLogin.setVisibility(View.VISIBLE);
        tvBMInfo.setVisibility(View.GONE);
        tvChangeInfo.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        tvPrivacy.setVisibility(View.GONE);
    }

    /**
     * Teacher layout: no enrollment views, an invisible settings icon, and a fixed list of eight
     * rows handled by key in an item-click listener.
     */
    private void initTeacher() {
        tvTitle.setText(userInfo.getName());
        ivAvator.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        tvMineWelcomeText.setVisibility(View.GONE);
        tvMineWelcomeText1.setVisibility(View.GONE);
        ivNoLogin.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.GONE);
        tvBMInfo.setVisibility(View.GONE);
        tvChangeInfo.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        ivSet.setVisibility(View.INVISIBLE);
        recyclerview.setVisibility(View.VISIBLE);

        List<Mine> listTeacher = new ArrayList<>();
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_text, "姓名", userInfo.getName()));
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_text, "性别", userInfo.getSex()));
        // The phone row must stay third (index 2), because onActivityResult writes the new number
        // into position 2 after a changePhoneTeacher result.
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_phone, "手机号", userInfo.getPhone()));
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_next, "我发布的公告", ""));
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_next, "我的二维码", ""));
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_next, "修改密码", ""));
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_text, "版本号", "v" + VersionUtils.getVersionName(getActivity())));
        listTeacher.add(new Mine(MineAdapter.item_mine_teacher_text, "退出登录", ""));
        mineAdapter.setNewData(listTeacher);
        mineAdapter.setOnItemClickListener((adapter, view, position) -> {
            Mine mine = (Mine) adapter.getData().get(position);
            // Rows are dispatched by their key text, so a label renamed above without its matching
            // case here stops responding. Name, sex and version have no case and do nothing when
            // tapped.
            switch (mine.getKey()) {
                case "手机号":
                    ChangePhoneActivity.startChangePhoneActivity(getActivity(), ChangePhoneActivity.change_phone, changePhoneTeacher);
                    break;
                case "退出登录":
                    // Confirming clears the in-memory user, removes the stored user entry, calls
                    // the app's exit and then opens the login screen, in that order; cancelling
                    // only closes the dialog.
                    new AlertDialog.Builder(getActivity()).setMessage("确定退出登录？").setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        UserInfo.setUserInfo(null);
                        SP.removeAll(AppConstant.USER_KEY);
                        MyApp.instance.exit();
                        startActivity(LoginActivity.class);
                    }).setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
                    break;
                case "我的二维码":
                    startActivity(MyQrActivity.class);
                    break;
                case "我发布的公告":
                    startActivity(MyNoticeActivity.class);
                    break;
                case "修改密码":
                    // Password change reuses ChangePhoneActivity in its change_pwd_verify_phone
                    // mode and, unlike the phone row, passes no request code here.
                    ChangePhoneActivity.startChangePhoneActivity(getActivity(), ChangePhoneActivity.change_pwd_verify_phone);
                    break;
            }
        });
    }

    /**
     * Role 0 layout, where the flag picks enrollment details (0), admission details (1) or a short
     * fallback list (any other value). Flags 1 and fallback install their own child-click handler;
     * flag 0 keeps whichever handler was set before.
     */
    private void initStudent() {
        ivAvator.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        tvMineWelcomeText.setVisibility(View.GONE);
        tvMineWelcomeText1.setVisibility(View.GONE);
        ivNoLogin.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.GONE);
        tvBMInfo.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.GONE);
        ivSet.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);

        List<Mine> listStudent = new ArrayList<>();
        tvTitle.setText(userInfo.getName());
        int flag = userInfo.getFlag();
        if (flag == 0) {
            tvBMInfo.setText("报名信息");
            EnrollResult enroll = userInfo.getEnroll();
            // With no enrollment record the method returns here, before setNewData. The adapter
            // gets no new rows, and the review views keep their earlier visibility.
            if (enroll == null)
                return;
            // Status 2 shows the change-info button, the failure label and the reason together,
            // and any other status hides all three. The reason text is set in both cases.
            tvChangeInfo.setVisibility(enroll.getStatus() == 2 ? View.VISIBLE : View.GONE);
            tvSHWTGReason.setVisibility(enroll.getStatus() == 2 ? View.VISIBLE : View.GONE);
            tvSHWTG.setVisibility(enroll.getStatus() == 2 ? View.VISIBLE : View.GONE);
            tvSHWTGReason.setText("不通过理由：" + enroll.getReason());
            //身份证照片
            if (!TextUtils.isEmpty(enroll.getIdcardImg()))
                listStudent.add(new Mine(MineAdapter.item_mine_student_img, "身份证照片", enroll.getIdcardImg()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "姓名", enroll.getName()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "性别", enroll.getSex()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "民族", enroll.getNation()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "出生日期", enroll.getBornDate()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "身份证号", enroll.getIdcardNo()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "地址", enroll.getAddress()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "手机号", enroll.getPhone()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "原文化程度", enroll.getEduLevel()));
            // getLevel turns the numeric level into its label; for example, 1 gives "专升本" and an
            // unknown value gives an empty string. tvState also receives this label but stays
            // hidden by the GONE set earlier.
            String level = getLevel(enroll.getLevel());
            tvState.setText(level);
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考层次", level));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考类别", enroll.getExamType()));
            // The ID photo and exam place rows are added only when their values are non-empty, so
            // row positions in this branch can vary.
            if (!TextUtils.isEmpty(enroll.getPlace()))
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "信息确认及考试地点", enroll.getPlace()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考科别", enroll.getCategory()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考院校1", enroll.getSchool1()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考专业1", enroll.getMajor1()));
            // The second and third choices are added as school/major pairs, and only when the
            // school value passes the isEmpty check; the major alone is never tested.
            if (!isEmpty(enroll.getSchool2())) {
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考院校2", enroll.getSchool2()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考专业2", enroll.getMajor2()));
            }
            if (!isEmpty(enroll.getSchool3())) {
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考院校3", enroll.getSchool3()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "报考专业3", enroll.getMajor3()));
            }

        } else if (flag == 1) {
            tvBMInfo.setText("学生信息");
            AdmissionResult admission = userInfo.getAdmission();
            if (admission != null) {
                // The photo row always comes first here, even when its value is empty. Inserting a
                // row before the phone row shifts the index onActivityResult uses.
                listStudent.add(new Mine(MineAdapter.item_mine_luqu_student_img, "照片", admission.getPhoto()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "学号", admission.getSno()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "姓名", admission.getName()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "性别", admission.getSex()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "民族", admission.getNation()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "身份证号", admission.getIdcardNo()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_phone, "手机号", admission.getPhone()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "学校", admission.getSchool()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "专业", admission.getMajor()));
                String level = getLevel(admission.getLevel());
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "层次", level));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "科别", admission.getCategory()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "学习形式", admission.getStudyForm()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "年级", admission.getGrade()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "班级", admission.getClasses()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "入学时间", admission.getEntranceTime()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "预计毕业时间", admission.getGraduateTime()));
                listStudent.add(new Mine(MineAdapter.item_mine_student_text, "学制", admission.getEduSystem()));
                // The study-centre row is optional and comes last, so it never moves the phone
                // row.
                if (!TextUtils.isEmpty(admission.getPlaceId()))
                    listStudent.add(new Mine(MineAdapter.item_mine_student_text, "函授站", admission.getPlaceId()));
            }

            // Replaces any earlier child-click handler. tvChange opens the phone change screen
            // with changePhoneStudent, and tvSave saves a photo.
            mineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Mine mine = (Mine) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvChange:
                        ChangePhoneActivity.startChangePhoneActivity(getActivity(), ChangePhoneActivity.change_phone, changePhoneStudent);
                        break;
                    case R.id.tvSave:
                        // The save runs only in allAllow, after storage permission is granted. The
                        // row's value is only checked for emptiness; the bitmap that gets written
                        // comes from the adapter. A toast then reports success, failure or no
                        // image.
                        permissionsUtils.getStoragePermission(new RxPermissionsCallbackUtil(getActivity(), "") {
                            @Override
                            public void allAllow() {
                                String value = mine.getValue();
                                if (!TextUtils.isEmpty(value)) {
                                    Bitmap bitmap = mineAdapter.getBitmap();
                                    boolean saved = BitmapUtil.saveImageToGallery(getActivity(), bitmap, "eStudy");
                                    if (saved)
                                        T.show(getResources().getString(R.string.save_success));
                                    else
                                        T.show(R.string.save_fail);
                                } else
                                    T.show("无可保存图片");
                            }
                        });
                        break;
                }
            });
        } else {
            // Fallback for any other flag: four rows built from the user record itself, with the
            // phone at index 3, and a handler that reacts only to tvChange.
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "姓名", userInfo.getName()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "性别", userInfo.getSex()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_text, "身份证号", userInfo.getIdcardNo()));
            listStudent.add(new Mine(MineAdapter.item_mine_student_phone, "手机号", userInfo.getPhone()));
            mineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Mine mine = (Mine) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvChange:
                        ChangePhoneActivity.startChangePhoneActivity(getActivity(), ChangePhoneActivity.change_phone, changePhoneStudent);
                        break;
                }
            });
        }


        mineAdapter.setNewData(listStudent);
    }

    /**
     * 初始化线下学员
     */
    public void initOfflineStudent() {
        // The role 4 layout uses the same student header but lists only name, sex and phone. The
        // phone row sits at index 2, which matches the role 4 case in onActivityResult.
        ivAvator.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        tvMineWelcomeText.setVisibility(View.GONE);
        tvMineWelcomeText1.setVisibility(View.GONE);
        ivNoLogin.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.GONE);
        tvBMInfo.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.GONE);
        ivSet.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);

        List<Mine> listStudent = new ArrayList<>();
        tvTitle.setText(userInfo.getName());
        listStudent.add(new Mine(MineAdapter.item_mine_student_text, "姓名", userInfo.getName()));
        listStudent.add(new Mine(MineAdapter.item_mine_student_text, "性别", userInfo.getSex()));
        listStudent.add(new Mine(MineAdapter.item_mine_student_phone, "手机号", userInfo.getPhone()));

        mineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Mine mine = (Mine) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tvChange:
                    ChangePhoneActivity.startChangePhoneActivity(getActivity(), ChangePhoneActivity.change_phone, changePhoneStudent);
                    break;
            }
        });

        mineAdapter.setNewData(listStudent);
    }

    /**
     * Maps levels 0, 1 and 2 to their labels; any other value, negatives included, returns an
     * empty string instead of failing.
     */
    private String getLevel(int level) {
        String levelStr = "";
        switch (level) {
            case 0:
                levelStr = "高起专";
                break;
            case 1:
                levelStr = "专升本";
                break;
            case 2:
                levelStr = "高起本";
                break;
        }
        return levelStr;
    }


    /**
     * Settings opens only when needLogin is false. The change-info screen is started for a result,
     * so a successful edit triggers a refetch. The privacy link opens WebViewActivity on a page
     * bundled in the app assets, passed in the WEB_URL extra.
     */
    @OnClick({R.id.ivSet, R.id.tvChangeInfo, R.id.tvToLogin, R.id.tvPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSet:
                //设置
                if (!needLogin())
                    startActivity(SetActivity.class);
                break;
            case R.id.tvChangeInfo:
                //修改报名信息
                startActivityForResult(ChangeStudentInfoActivity.class, changeUserInfo);
                break;
            case R.id.tvToLogin:
                //登录
                startActivity(LoginActivity.class);
                break;
            case R.id.tvPrivacy:
                //点击隐私协议
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("WEB_URL", "file:///android_asset/yinSiXieYi.html");
                startActivity(intent);
                break;
        }
    }

    private void initTitle() {
        // The title bar is fully clear at the top, fully opaque past 100 dp of scroll, and changes
        // linearly in between. For example, if 100 dp came to 200 px, y = 50 gives scale 0.25 and
        // alpha 63 after the int cast.
        int topHeight = DensityUtils.dp2px(getActivity(), 100);
        scrollView.setOnMyNesScrollViewScrollChangeListener((x, y, oldx, oldy) -> {
            // A scroll of zero or below counts as the top.
            if (y <= 0) {
                flTitle.setBackgroundColor(Color.argb(0, 36, 86, 158));
                tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
            } else if (y > 0 && y <= topHeight) {
                float scale = (float) y / topHeight;
                float alpha = (255 * scale);
                flTitle.setBackgroundColor(Color.argb((int) alpha, 36, 86, 158));
                tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            } else {
                flTitle.setBackgroundColor(Color.argb(255, 36, 86, 158));
                tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            }
        });
    }

    /**
     * Required by the callback interface; no progress indicator is shown here.
     */
    @Override
    public void loading() {
    }

    @Override
    public void complete() {

    }

    /**
     * Stores the result in the shared field first, because each init method reads userInfo. Role 0
     * builds the student page, role 4 the offline page, and every other role the teacher page. The
     * privacy link appears only after a successful load.
     */
    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        this.userInfo = userInfo;
        int role = userInfo.getRole();
        tvPrivacy.setVisibility(View.VISIBLE);
        if (role == 0) {
            initStudent();
        } else if (role == 4) {
            initOfflineStudent();
        } else
            initTeacher();

        // Avatar and name are filled after the role layout is built, so they apply to all three
        // roles.
        DCImageLoader.load(getContext(), userInfo.getHeadImg(), ivAvator);
        tvName.setText(userInfo.getName());
    }

    /**
     * Returns true to the base class; changeCourse below depends on this fragment receiving
     * events.
     */
    @Override
    protected boolean canReceiveEvent() {
        return true;
    }

    /**
     * A ChangeCourseEvent refetches the user info, which rebuilds the list through
     * onUserInfoSuccess.
     */
    @Subscribe
    public void changeCourse(ChangeCourseEvent changeCourseEvent) {
        getUserInfoMsg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. The teacher result edits position 2, and the
        // student result picks its index by role and flag. Both update a single row and notify
        // only that position instead of refetching.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == changePhoneTeacher) {
                //老师修改手机号
                String phone = data.getStringExtra("phone");
                Mine item = mineAdapter.getItem(2);
                item.setValue(phone);
                mineAdapter.notifyItemChanged(2);
            } else if (requestCode == changeUserInfo) {
                // An info change can't be applied row by row, so the whole user record is fetched
                // again.
                getUserInfoMsg();
            } else if (requestCode == changePhoneStudent) {
                //学生修改手机号
                int role = UserInfo.getUserInfo().getRole();
                // Role and flag are read from UserInfo.getUserInfo(), not from the userInfo field.
                // They must describe the same user the list was built for, or the index points at
                // the wrong row.
                int flag = UserInfo.getUserInfo().getFlag();
                String phone = data.getStringExtra("phone");
                // The index must match the position of the phone row in the list initStudent or
                // initOfflineStudent built. Role 4 gets the offline list (name, sex, phone), so 2.
                // A role 0 user with flag 1 gets the admission list (photo, student no., name,
                // sex, nation, ID number, phone), so 6. Any other flag uses the fallback list
                // (name, sex, ID number, phone), so 3. Reordering any of those lists means
                // changing these numbers.
                int index = role == 4 ? 2 : (flag == 1 ? 6 : 3);
                Mine item = mineAdapter.getItem(index);
                item.setValue(phone);
                mineAdapter.notifyItemChanged(index);
            }
        }
    }

}
