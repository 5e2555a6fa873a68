/*
 * Shows a sign-up form for the user to confirm, then runs face verification before the flow moves
 * on. initDataAndView reads a "from" mode and a SubmitSignUpResult from the intent. In
 * "studentBindPhone" mode it first overwrites that form with the logged-in user's profile, then
 * fills the text views. The confirm button asks for permissions, requests a verification token
 * through UserService, and onGetVerifyTokenSuccess starts RPVerify with it; a passing audit opens
 * InformBookActivity with the same form. The toolbar arrow, the Back key and the return button all
 * go through returnChangeInfo, and a SignUpSuccessEvent finishes this screen.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.support.constraint.Group;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.constant.AppConstant;
import com.dc.study.event.SignUpSuccessEvent;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：信息确认、人脸识别
 */
public class SureSignUpInfoActivity extends BaseUiActivity implements UserCallback.OnGetVerifyTokenCallback {

    /**
     * Value views that bindData fills from submitSignUpResult.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhoneTwo)
    TextView tvPhoneTwo;
    @BindView(R.id.tvXuLi)
    TextView tvXuLi;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvChooseAddress)
    TextView tvChooseAddress;
    @BindView(R.id.tvKeBie)
    TextView tvKeBie;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvYuanXiaoOneValue)
    TextView tvYuanXiaoOneValue;
    @BindView(R.id.tvZhuanYeOne)
    TextView tvZhuanYeOne;
    /**
     * Group shows or hides the whole second school/major row at once; groupThree does the same for
     * the third.
     */
    @BindView(R.id.groupTwo)
    Group groupTwo;
    @BindView(R.id.tvYuanXiaoTwoValue)
    TextView tvYuanXiaoTwoValue;
    @BindView(R.id.tvZhuanYeTwo)
    TextView tvZhuanYeTwo;
    @BindView(R.id.groupThree)
    Group groupThree;
    @BindView(R.id.tvYuanXiaoThreeValue)
    TextView tvYuanXiaoThreeValue;
    @BindView(R.id.tvZhuanYeThree)
    TextView tvZhuanYeThree;
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;

    @BindView(R.id.tvNameTitle)
    TextView tvNameTitle;
    @BindView(R.id.viewLineName)
    View viewLineName;
    @BindView(R.id.tvSexTitle)
    TextView tvSexTitle;
    @BindView(R.id.viewLineSex)
    View viewLineSex;
    @BindView(R.id.tvNationTitle)
    TextView tvNationTitle;
    @BindView(R.id.viewLineNation)
    View viewLineNation;
    @BindView(R.id.tvBirthdayTitle)
    TextView tvBirthdayTitle;
    @BindView(R.id.viewLineBirthday)
    View viewLineBirthday;
    @BindView(R.id.tvIdNumberTitle)
    TextView tvIdNumberTitle;
    @BindView(R.id.viewLineIdNumber)
    View viewLineIdNumber;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.viewLineAddress)
    View viewLineAddress;
    @BindView(R.id.tvPhoneTwoTitle)
    TextView tvPhoneTwoTitle;
    @BindView(R.id.viewLinePhoneTwo)
    View viewLinePhoneTwo;
    @BindView(R.id.tvOldEducation)
    TextView tvOldEducation;
    @BindView(R.id.viewLineOldEducation)
    View viewLineOldEducation;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    @BindView(R.id.viewLineType)
    View viewLineType;
    @BindView(R.id.viewLineChooseAddress)
    View viewLineChooseAddress;
    @BindView(R.id.tvKeBieTitle)
    TextView tvKeBieTitle;
    @BindView(R.id.viewLineKeBie)
    View viewLineKeBie;
    @BindView(R.id.tvLevelTitle)
    TextView tvLevelTitle;
    @BindView(R.id.viewLineLevel)
    View viewLineLevel;
    @BindView(R.id.tvYuanXiaoTwo)
    TextView tvYuanXiaoTwo;
    @BindView(R.id.viewLineYuanXiaoTwo)
    View viewLineYuanXiaoTwo;
    @BindView(R.id.tvZhuanYeTwoTitle)
    TextView tvZhuanYeTwoTitle;
    @BindView(R.id.viewLineZhuanYeTwo)
    View viewLineZhuanYeTwo;
    @BindView(R.id.tvYuanXiaoThree)
    TextView tvYuanXiaoThree;
    @BindView(R.id.viewLineYuanXiaoThree)
    View viewLineYuanXiaoThree;
    @BindView(R.id.tvZhuanYeThreeTitle)
    TextView tvZhuanYeThreeTitle;
    @BindView(R.id.viewLineZhuanYeThree)
    View viewLineZhuanYeThree;
    @BindView(R.id.tvYuanXiaoOne)
    TextView tvYuanXiaoOne;
    @BindView(R.id.viewLineYuanXiaoOne)
    View viewLineYuanXiaoOne;
    @BindView(R.id.tvZhuanYeOneTitle)
    TextView tvZhuanYeOneTitle;
    @BindView(R.id.viewLineZhuanYeOne)
    View viewLineZhuanYeOne;
    @BindView(R.id.tvInfoSureAddressTitle)
    TextView tvInfoSureAddressTitle;
    @BindView(R.id.tvTeacherTitle)
    TextView tvTeacherTitle;

    @BindView(R.id.tvSureSignature)
    TextView tvSureSignature;
    @BindView(R.id.tvReturnChange)
    TextView tvReturnChange;

    /**
     * One form object shared by the display, the token request and the next screens. In
     * studentBindPhone mode it is overwritten from the user profile before it is shown.
     */
    private SubmitSignUpResult submitSignUpResult;
    /**
     * Entry mode from the launching intent. It has to be present, because each comparison calls
     * equals on it.
     */
    private String from;

    /**
     * Registered with this activity as its verify-token callback, so loading, complete and
     * onGetVerifyTokenSuccess follow its requests.
     */
    private UserService userService;

    private PermissionsUtils permissionsUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_sign_up_info;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle(R.string.info_sure);

        //请求权限工具类
        permissionsUtils = new PermissionsUtils(this);

        from = getIntent().getStringExtra("from");
        submitSignUpResult = (SubmitSignUpResult) getIntent().getSerializableExtra("submitSignUp");

        // The profile merge has to run before bindData, or the views would show the incoming form
        // instead of the stored profile.
        if (from.equals("studentBindPhone")) {
            bindStudentSignInfo();
        }

        bindData();

        // Created after the views are filled and used only from the confirm click.
        userService = new UserService();
        userService.setOnGetVerifyTokenCallback(this);

        // The toolbar arrow goes back to editing instead of the base navigation behaviour.
        baseToolbar.setNavigationOnClickListener(v -> returnChangeInfo());
    }

    /**
     * 学生查看自己信息的情况，把数据添加到报名表
     */
    private void bindStudentSignInfo() {
        // Copies the profile into the form field by field. Phone is not among these fields, so the
        // form keeps its own phone value.
        userInfo = getUserInfo();
        submitSignUpResult.setIdcardImg(userInfo.getIdcardImg());
        submitSignUpResult.setName(userInfo.getName());
        submitSignUpResult.setSex(userInfo.getSex());
        submitSignUpResult.setNation(userInfo.getNation());
        submitSignUpResult.setBornDate(userInfo.getBornDate());
        submitSignUpResult.setIdcardNo(userInfo.getIdcardNo());
        submitSignUpResult.setAddress(userInfo.getAddress());
        submitSignUpResult.setTeacher(userInfo.getTeacher());
        submitSignUpResult.setTeacherId(userInfo.getTeacherId());
        submitSignUpResult.setEduLevel(userInfo.getEduLevel());
        submitSignUpResult.setExamType(userInfo.getExamType());
        submitSignUpResult.setLevel(userInfo.getLevel());
        submitSignUpResult.setPlace(userInfo.getPlace());
        submitSignUpResult.setPlaceId(userInfo.getPlaceId());
        submitSignUpResult.setCategory(userInfo.getCategory());
        submitSignUpResult.setCategoryId(userInfo.getCategoryId());
        submitSignUpResult.setSchool1(userInfo.getSchool1());
        submitSignUpResult.setSchool2(userInfo.getSchool2());
        submitSignUpResult.setSchool3(userInfo.getSchool3());
        submitSignUpResult.setSchoolId1(userInfo.getSchoolId1());
        submitSignUpResult.setSchoolId2(userInfo.getSchoolId2());
        submitSignUpResult.setSchoolId3(userInfo.getSchoolId3());
        submitSignUpResult.setMajor1(userInfo.getMajor1());
        submitSignUpResult.setMajor2(userInfo.getMajor2());
        submitSignUpResult.setMajor3(userInfo.getMajor3());
        submitSignUpResult.setMajorId1(userInfo.getMajorId1());
        submitSignUpResult.setMajorId2(userInfo.getMajorId2());
        submitSignUpResult.setMajorId3(userInfo.getMajorId3());
        submitSignUpResult.setEnrollId(userInfo.getEnrollId());
    }

    /**
     * 赋值
     */
    private void bindData() {
        tvName.setText(submitSignUpResult.getName());
        tvSex.setText(submitSignUpResult.getSex());
        tvNation.setText(submitSignUpResult.getNation());
        tvBirthday.setText(submitSignUpResult.getBornDate());
        tvIdNumber.setText(submitSignUpResult.getIdcardNo());
        tvAddress.setText(submitSignUpResult.getAddress());

        // Phone always comes from the form, even in studentBindPhone mode.
        tvPhoneTwo.setText(submitSignUpResult.getPhone());
        tvXuLi.setText(submitSignUpResult.getEduLevel());
        tvType.setText(submitSignUpResult.getExamType());
        tvChooseAddress.setText(submitSignUpResult.getPlace());
        tvKeBie.setText(submitSignUpResult.getCategory());
        // Maps the level code to a label: 0 gives 高起专, 1 gives 专升本, and any other value (such as 2
        // or -1) gives 高起本.
        int level = submitSignUpResult.getLevel();
        tvLevel.setText(level == 0 ? "高起专" : level == 1 ? "专升本" : "高起本");

        // The first school and major are always shown; only the second and third rows can be
        // hidden.
        tvYuanXiaoOneValue.setText(submitSignUpResult.getSchool1());
        tvZhuanYeOne.setText(submitSignUpResult.getMajor1());

        // If school2 is empty, the whole second row is hidden. Its texts are still set either way.
        boolean isEmpty2 = isEmpty(submitSignUpResult.getSchool2());
        groupTwo.setVisibility(isEmpty2 ? View.GONE : View.VISIBLE);
        tvYuanXiaoTwoValue.setText(submitSignUpResult.getSchool2());
        tvZhuanYeTwo.setText(submitSignUpResult.getMajor2());

        boolean isEmpty3 = isEmpty(submitSignUpResult.getSchool3());
        groupThree.setVisibility(isEmpty3 ? View.GONE : View.VISIBLE);
        tvYuanXiaoThreeValue.setText(submitSignUpResult.getSchool3());
        tvZhuanYeThree.setText(submitSignUpResult.getMajor3());

        tvTeacher.setText(submitSignUpResult.getTeacher());
    }

    @OnClick({R.id.tvReturnChange, R.id.tvSureSignature})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvSureSignature:
                // The token request is made from allAllow, so it waits for the permission result.
                // The token is requested with the form's name and ID number.
                permissionsUtils.getChoosePicPermission(new RxPermissionsCallbackUtil(this) {
                    @Override
                    public void allAllow() {
                        //人脸识别
                        userService.getVerifyToken(submitSignUpResult.getName(), submitSignUpResult.getIdcardNo());
                    }
                });
                break;
            case R.id.tvReturnChange:
                returnChangeInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 返回 修改
     */
    public void returnChangeInfo() {
        // In studentBindPhone mode this reopens SignUpActivity in "studentEditInfo" mode with the
        // form as it now stands, already merged with the profile, so it can be edited. In any mode
        // this screen then finishes.
        if (from.equals("studentBindPhone")) {
            Intent intentSure = new Intent(SureSignUpInfoActivity.this, SignUpActivity.class);
            intentSure.putExtra("from", "studentEditInfo");
            intentSure.putExtra("submitSignUp", submitSignUpResult);
            startActivity(intentSure);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back key-down is consumed: it returns to editing instead of the default
        // behaviour. Other keys and key-up events still pass through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    returnChangeInfo();
                    return true;
            }
        }
        return false;
    }

    /**
     * 退出登录
     */
    @Override
    protected void back() {
        // Both student modes treat this as logout: they clear the in-memory user and the saved
        // user key, close all activities, then open LoginActivity. Any other mode falls back to
        // onBackPressed.
        if (from.equals("studentBindPhone") || from.equals("studentEditInfo")) {
            UserInfo.setUserInfo(null);
            SP.removeAll(AppConstant.USER_KEY);
            //退出时清除所有的activity
            MyApp.instance.exit();
            // Login is started after the exit call, so it opens on top of the cleared activities.
            startActivity(LoginActivity.class);
            finish();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void loading() {
        // loading and complete bracket the service request with a progress dialog.
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @Override
    public void onGetVerifyTokenSuccess(UserInfo userInfo) {
        // The token from the service response goes to RPVerify; the outcome arrives in the
        // listener below.
        RPVerify.start(this, userInfo.getToken(), getRPEventListenerCallback());
    }

    /**
     * 人脸识别 回调
     */
    private RPEventListener getRPEventListenerCallback() {
        // Only AUDIT_PASS moves on. AUDIT_FAIL and AUDIT_NOT show a toast, and any other result
        // does nothing. This screen stays open after a pass and closes later through
        // signUpSuccess.
        return new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                //通过审核
                if (auditResult == RPResult.AUDIT_PASS) {
                    //人脸识别通过，跳转信息告知活动
                    Intent intentSure = new Intent(SureSignUpInfoActivity.this, InformBookActivity.class);
                    // Passes the same mode and form on, so the next screen knows which flow it is
                    // in.
                    intentSure.putExtra("from", from);
                    intentSure.putExtra("submitSignUp", submitSignUpResult);
                    startActivity(intentSure);
                    //不通过审核
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    T.show("认证不通过");
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    T.show("未认证");
                }
            }
        };
    }

    @Override
    protected boolean canReceiveEvent() {
        // Turns on event reception, which signUpSuccess depends on to be called.
        return true;
    }

    @Subscribe
    public void signUpSuccess(SignUpSuccessEvent signUpSuccessEvent) {
        // Closes this confirm screen, which stays in the stack below the follow-up screens, once
        // sign-up success is posted.
        finish();
    }

}
