/*
 * Drives a three-step enrollment screen. Step 1 registers an account with phone, captcha image,
 * SMS code and a password pair; step 2 takes an ID photo, compresses and uploads it, then fills
 * identity details; step 3 collects prior education, level, exam place, category and up to three
 * school and major pairs. The "from" extra picks the starting step and whether the finished record
 * goes to SureSignUpInfoActivity or straight to userService.addEnroll. Requests go out through
 * UserService and QiNiuService and answer through the callback methods this class implements, all
 * writing into the shared submitSignUpResult. School and major replies are routed by schoolIdx, so
 * it must name the target slot before each such request, and categories must be loaded before
 * school results can be shown.
 */
package com.dc.study.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.event.SignUpSuccessEvent;
import com.dc.study.modle.AddressResult;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.ImgCodeResult;
import com.dc.study.modle.SchoolMajorResult;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.QiNiuService;
import com.dc.study.service.UserService;
import com.dc.study.ui.adapter.BMChooseSchoolAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.dc.study.ui.widget.AddressPickTask;
import com.dc.study.ui.widget.dialog.ShowDialog;
import com.welrovio.uilib.listener.OnTextChangeListener;
import com.welrovio.utilslib.BitmapUtil;
import com.welrovio.utilslib.CompressionUtils;
import com.welrovio.utilslib.CountDownUtil;
import com.welrovio.utilslib.DCImageLoader;
import com.welrovio.utilslib.DensityUtils;
import com.welrovio.utilslib.JsonParser;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.PopUtil;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.welrovio.utilslib.T;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName SignUpActivity
 * @Description 报名流程
 */

public class SignUpActivity extends BaseUiActivity implements
        UserCallback.OnImgCodeCallback,
        UserCallback.OnSmsCodeCallback,
        UserCallback.OnRegisterCheckCallback,
        QiNiuService.OnQiNiuUpPicCallback,
        UserCallback.OnUserInfoCallback,
        UserCallback.OnTestAddressCallback,
        UserCallback.OnSchoolMajorCallback,
        RadioGroup.OnCheckedChangeListener,
        UserCallback.OnGetCanChooseLevelCallback,
        UserCallback.OnTeacherAddStudentCallback {


    /**
     * Progress image that setCurrentLevel switches to its step-2 drawable.
     */
    @BindView(R.id.ivProgress)
    ImageView ivProgress;

    //第一步
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPicCode)
    EditText etPicCode;
    @BindView(R.id.ivPicCode)
    ImageView ivPicCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvPwd)
    TextView tvPwd;
    /**
     * Shown by registerCheck when the two passwords differ, and hidden again whenever step 2 is
     * drawn.
     */
    @BindView(R.id.tvWarn)
    TextView tvWarn;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etSurePwd)
    EditText etSurePwd;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPicCode)
    TextView tvPicCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    /**
     * groupRegisterAccount, groupId and groupSignUp hold the views of steps 1, 2 and 3;
     * setShowView toggles them together.
     */
    @BindView(R.id.groupRegisterAccount)
    Group groupRegisterAccount;
    @BindView(R.id.tvSurePwd)
    TextView tvSurePwd;
    @BindView(R.id.tvRegisterAccount)
    TextView tvRegisterAccount;

    //第二步
    @BindView(R.id.tvIdNumberTitle)
    TextView tvIdNumberTitle;
    @BindView(R.id.tvIdHint)
    TextView tvIdHint;
    @BindView(R.id.ivIdPic)
    ImageView ivIdPic;
    @BindView(R.id.tvNameTitle)
    TextView tvNameTitle;
    /**
     * Filled by onUserInfoSuccess or the loaded record; click treats the text "--" here as no ID
     * details yet.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNationTitle)
    TextView tvNationTitle;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.tvBirthdayTitle)
    TextView tvBirthdayTitle;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvIdPic)
    TextView tvIdPic;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rgOldEducation)
    RadioGroup rgOldEducation;
    @BindView(R.id.tvOldEducation)
    TextView tvOldEducation;
    @BindView(R.id.viewLineOldEducation)
    View viewLineOldEducation;
    @BindView(R.id.rgLevel)
    RadioGroup rgLevel;
    @BindView(R.id.viewLineLevel)
    View viewLineLevel;
    @BindView(R.id.tvLevelTitle)
    TextView tvLevelTitle;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    /**
     * Exam type worked out by onCheckedChanged and copied into the record by submitSignUp.
     */
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.viewLineType)
    View viewLineType;
    @BindView(R.id.tvChooseAddress)
    TextView tvChooseAddress;
    @BindView(R.id.viewLineChooseAddress)
    View viewLineChooseAddress;
    @BindView(R.id.tvKeBieTitle)
    TextView tvKeBieTitle;
    @BindView(R.id.tvKeBie)
    TextView tvKeBie;
    @BindView(R.id.viewLineKeBie)
    View viewLineKeBie;
    @BindView(R.id.tvYuanXiaoOne)
    TextView tvYuanXiaoOne;
    /**
     * The three school boxes are search fields: initYuanXiaoInput queries schools from their text,
     * and a school picked in the popup is written back into them.
     */
    @BindView(R.id.etYuanXiaoOne)
    EditText etYuanXiaoOne;
    @BindView(R.id.viewLineYuanXiaoOne)
    View viewLineYuanXiaoOne;
    @BindView(R.id.tvZhuanYeOneTitle)
    TextView tvZhuanYeOneTitle;
    @BindView(R.id.tvZhuanYeOne)
    TextView tvZhuanYeOne;
    @BindView(R.id.viewLineZhuanYeOne)
    View viewLineZhuanYeOne;
    @BindView(R.id.tvYuanXiaoTwo)
    TextView tvYuanXiaoTwo;
    @BindView(R.id.etYuanXiaoTwo)
    EditText etYuanXiaoTwo;
    @BindView(R.id.viewLineYuanXiaoTwo)
    View viewLineYuanXiaoTwo;
    @BindView(R.id.tvZhuanYeTwoTitle)
    TextView tvZhuanYeTwoTitle;
    @BindView(R.id.tvZhuanYeTwo)
    TextView tvZhuanYeTwo;
    @BindView(R.id.viewLineZhuanYeTwo)
    View viewLineZhuanYeTwo;
    @BindView(R.id.tvYuanXiaoThree)
    TextView tvYuanXiaoThree;
    @BindView(R.id.etYuanXiaoThree)
    EditText etYuanXiaoThree;
    @BindView(R.id.viewLineYuanXiaoThree)
    View viewLineYuanXiaoThree;
    @BindView(R.id.tvZhuanYeThreeTitle)
    TextView tvZhuanYeThreeTitle;
    @BindView(R.id.tvZhuanYeThree)
    TextView tvZhuanYeThree;
    @BindView(R.id.viewLineZhuanYeThree)
    View viewLineZhuanYeThree;
    @BindView(R.id.tvPhoneTwoTitle)
    TextView tvPhoneTwoTitle;
    /**
     * Registered phone shown in step 3; setShowView hides it in the teacher flow.
     */
    @BindView(R.id.tvPhoneTwo)
    TextView tvPhoneTwo;
    @BindView(R.id.viewLinePhoneTwo)
    View viewLinePhoneTwo;
    @BindView(R.id.tvTeacherTitle)
    TextView tvTeacherTitle;
    /**
     * Teacher name from the intent, or from the loaded record in edit mode.
     */
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.groupId)
    Group groupId;
    @BindView(R.id.groupSignUp)
    Group groupSignUp;
    @BindView(R.id.viewPointTwo)
    View viewPointTwo;
    @BindView(R.id.tvInfoSureAddressTitle)
    TextView tvInfoSureAddressTitle;
    @BindView(R.id.tvSexTitle)
    TextView tvSexTitle;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.viewLinePwd)
    View viewLinePwd;
    @BindView(R.id.viewLineSurePwd)
    View viewLineSurePwd;
    @BindView(R.id.viewLinePhone)
    View viewLinePhone;
    @BindView(R.id.viewLinePicCode)
    View viewLinePicCode;
    @BindView(R.id.viewLineCode)
    View viewLineCode;
    @BindView(R.id.viewPointOne)
    View viewPointOne;
    @BindView(R.id.viewProgress)
    View viewProgress;

    @BindView(R.id.btnOperation)
    AppCompatButton btnOperation;
    @BindView(R.id.viewIdInfo)
    ConstraintLayout viewIdInfo;

    //原文化程度
    @BindView(R.id.rbGZ)
    RadioButton rbGZ;
    @BindView(R.id.rbZZ)
    RadioButton rbZZ;
    @BindView(R.id.rbZK)
    RadioButton rbZK;
    @BindView(R.id.rbBK)
    RadioButton rbBK;

    //报考层次
    @BindView(R.id.rbGQZ)
    RadioButton rbGQZ;
    @BindView(R.id.rbZSB)
    RadioButton rbZSB;
    @BindView(R.id.rbGQB)
    RadioButton rbGQB;

    //第1步，第2步，第3步
    private int operationLevel = 3;
    /**
     * Chosen level: -1 none, 0 for rbGQZ, 1 for rbZSB, 2 for rbGQB. It is sent with category and
     * school queries and copied into the record on submit and on each school reply.
     */
    private int level = -1;
    // The server's flags for levels 0, 1 and 2 (1 allows it), kept for the education choice.
    private int gqzLevel = 1;
    private int zsbLevel = 1;
    private int gqbLevel = 1;
    /**
     * Teacher id and name from the launching intent; onUserInfoSuccess copies both into the
     * record, and edit mode replaces the name with the record's teacher.
     */
    private String teachId;
    private String teachName;
    /**
     * Latest captcha reply; its code key goes with the SMS request and the register check, and
     * while it is null both of those request a new captcha instead of sending.
     */
    private ImgCodeResult imgCodeResult;
    private UserService userService;
    private QiNiuService qiNiuService;
    /**
     * Launch mode from the intent extra "from": "register", "studentBindPhone", "studentEditInfo",
     * "teacherIntoSignUp" or "signUp". Several methods call equals on it, so it must be non-null.
     */
    private String from;
    /**
     * Province-city-county picker; null until a non-null test-address reply arrives, and rebuilt
     * on each such reply.
     */
    private AddressPickTask addressPickTask;
    /**
     * Categories from the type -1 reply, with majorNameList holding their names in the same order,
     * so one dialog index picks from both lists.
     */
    private List<SchoolMajorResult> majorList = new ArrayList<>();
    private List<String> majorNameList = new ArrayList<>();
    /**
     * Names of schoolList in the same order; chooseSchool rebuilds it on every school reply and
     * hands it to the adapter.
     */
    private List<String> schoolName = new ArrayList<>();
    private BMChooseSchoolAdapter bmChooseSchoolAdapter;
    /**
     * Created on the first school reply and then reused for all three slots; only its adapter data
     * and anchor box change.
     */
    private PopupWindow chooseSchoolPop;
    /**
     * Slot 1, 2 or 3 that the pending school or major request, the school popup and the major
     * dialog act on. Watchers and major taps set it just before calling, and replies read it when
     * they arrive, so a later tap in another slot redirects an earlier reply.
     */
    private int schoolIdx;
    /**
     * Latest school search result; popup positions index it.
     */
    private List<SchoolMajorResult> schoolList;
    /**
     * Trimmed search text of at least four characters, sent by getEnrollSchool.
     */
    private String input;
    /**
     * Major lists for slots 1 to 3, taken from the picked school or from a type 3 reply; a null or
     * empty list makes the major tap fetch them first.
     */
    private List<SchoolMajorResult> zhuanye1;
    private List<SchoolMajorResult> zhuanye2;
    private List<SchoolMajorResult> zhuanye3;
    /**
     * Prior education as the Chinese label of the checked radio button; null until one is chosen.
     * submitSignUp rejects it when empty, and onCheckedChanged only shows a toast while it is
     * null.
     */
    private String oldEducation;
    private String enrollId;
    //判断编辑框是否需要触发
    private boolean needSearch1 = true;
    /**
     * Each flag follows its box's focus, so only typing into a focused box searches; a school pick
     * sets it false before writing the name back so that setText does not search again.
     */
    private boolean needSearch2 = true;
    private boolean needSearch3 = true;
    /**
     * Picked school ids per slot; 0 means none, which the major taps test before opening majors.
     */
    private int schoolId1;
    private int schoolId2;
    private int schoolId3;
    /**
     * Name of the school picked from the popup for each slot, set by the popup's click handler.
     */
    private String chooseSchoolName1;
    private String chooseSchoolName2;
    private String chooseSchoolName3;
    /**
     * Id of the chosen category, sent with every school query; choosing a different one in
     * chooseMajor clears all school data.
     */
    private int keBieId;
    private PermissionsUtils permissionsUtils;
    private static final int UP_ID_PIC = 39;//上传证件照
    /**
     * Record built across all steps and passed on at the end; edit mode swaps in the one from the
     * intent.
     */
    private SubmitSignUpResult submitSignUpResult;
    /**
     * Step-1 input is kept in fields so onRegisterCheckSuccess can copy phone and password into
     * the record; phone is also sent by getCanChooseLevel.
     */
    private String pwdOne;
    private String pwdTwo;
    private String phone;
    private String imgCode;
    private String smsCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initDataAndView() {
        permissionsUtils = new PermissionsUtils(this);
        setToolbarCenterTitle(R.string.sign_up);
        setToolbarIcon(R.drawable.ic_close);
        // from selects the start step below, and teachId and teachName are later stored in the
        // record.
        from = getIntent().getStringExtra("from");
        teachId = getIntent().getStringExtra("teachId");
        teachName = getIntent().getStringExtra("teachName");

        // Every callback points at this activity. The test-address request goes out here once; a
        // tap on the address row asks again while no picker exists.
        userService = new UserService();
        userService.setOnImgCodeCallback(this);
        userService.setOnSmsCodeCallback(this);
        userService.setOnRegisterCheckCallback(this);
        userService.setOnUserInfoCallback(this);
        userService.setOnTestAddressCallback(this);
        userService.getTestAddress();
        userService.setOnSchoolMajorCallback(this);
        userService.setOnGetCanChooseLevelCallback(this);
        userService.setOnTeacherAddStudentCallback(this);

        submitSignUpResult = new SubmitSignUpResult();
        // Each mode fixes the start step; a "from" matching no case leaves operationLevel at its
        // initial 3, and a null one throws NullPointerException, since a String switch hashes its
        // value.
        switch (from) {
            // Both account flows start at step 1 and need a captcha before anything can be sent.
            case "register":
            case "studentBindPhone":
                //注册
                getImgCode();
                operationLevel = 1;
                break;
            // Edit mode starts at step 3 with the stored record, and loads a captcha because back
            // can reach step 1. bindStudentSignInfo runs before the radio listeners and school
            // watchers are attached below, so its setChecked and setText calls fire neither.
            case "studentEditInfo":
                //报名信息
                getImgCode();
                operationLevel = 3;
                bindStudentSignInfo();
                break;
            // The teacher flow starts at the ID photo with an empty record and no phone.
            case "teacherIntoSignUp":
                //老师录入学生信息
                operationLevel = 2;
                break;
            // A logged-in student starts at step 2 and takes the phone from the current UserInfo.
            case "signUp":
                //报名信息
                operationLevel = 2;
                phone = UserInfo.getUserInfo().getPhone();
                submitSignUpResult.setPhone(phone);
                tvPhoneTwo.setText(phone);
                break;
        }
        tvTeacher.setText(teachName);
        // Draws the chosen step; it must follow the switch so operationLevel is set and from has
        // been read.
        setCurrentLevel(operationLevel);
        qiNiuService = new QiNiuService();
        qiNiuService.setOnQiNiuUpPicCallback(this);

        // Both groups share onCheckedChanged, which tells them apart by the checked id.
        rgOldEducation.setOnCheckedChangeListener(this);
        rgLevel.setOnCheckedChangeListener(this);

        //需要先选择科别，再选择学校，再选择专业
        initYuanXiaoInput();
    }

    /**
     * Loads the record passed as "submitSignUp" and copies it into the ID, education, level,
     * place, category, school, major and teacher views, plus the fields later steps read. Nothing
     * here is validated, and getEnrollCategory at the end keeps the loaded data because from is
     * "studentEditInfo".
     */
    private void bindStudentSignInfo() {
        //报名信息
        submitSignUpResult = (SubmitSignUpResult) getIntent().getSerializableExtra("submitSignUp");
        DCImageLoader.load(this, submitSignUpResult.getIdcardImg(), ivIdPic);
        tvName.setText(submitSignUpResult.getName());
        tvSex.setText(submitSignUpResult.getSex());
        tvNation.setText(submitSignUpResult.getNation());
        tvBirthday.setText(submitSignUpResult.getBornDate());
        tvIdNumber.setText(submitSignUpResult.getIdcardNo());
        tvAddress.setText(submitSignUpResult.getAddress());
        etPhone.setText(submitSignUpResult.getPhone());
        phone = submitSignUpResult.getPhone();
        tvPhoneTwo.setText(phone);

        //原文化程度，按名称匹配
        String eduLevel = submitSignUpResult.getEduLevel();
        oldEducation = eduLevel;
        // With no label matching the stored name, no button is checked, yet oldEducation still
        // keeps the stored text.
        rbGZ.setChecked(rbGZ.getText().toString().equals(eduLevel));
        rbZZ.setChecked(rbZZ.getText().toString().equals(eduLevel));
        rbZK.setChecked(rbZK.getText().toString().equals(eduLevel));
        rbBK.setChecked(rbBK.getText().toString().equals(eduLevel));

        //报考层次
        level = submitSignUpResult.getLevel();
        // Level 0, 1 or 2 checks one button; -1 or any other value leaves all three unchecked.
        // Since the listeners are not attached yet, the education locks are not applied here.
        rbGQZ.setChecked(level == 0);
        rbZSB.setChecked(level == 1);
        rbGQB.setChecked(level == 2);

        tvType.setText(submitSignUpResult.getExamType());
        tvChooseAddress.setText(submitSignUpResult.getPlace());
        tvKeBie.setText(submitSignUpResult.getCategory());

        etYuanXiaoOne.setText(submitSignUpResult.getSchool1());
        tvZhuanYeOne.setText(submitSignUpResult.getMajor1());
        etYuanXiaoTwo.setText(submitSignUpResult.getSchool2());
        tvZhuanYeTwo.setText(submitSignUpResult.getMajor2());
        etYuanXiaoThree.setText(submitSignUpResult.getSchool3());
        tvZhuanYeThree.setText(submitSignUpResult.getMajor3());

        // These ids let the major taps work for the loaded schools; their major lists are still
        // null, so the first tap on each fetches them.
        schoolId1 = submitSignUpResult.getSchoolId1();
        schoolId2 = submitSignUpResult.getSchoolId2();
        schoolId3 = submitSignUpResult.getSchoolId3();

        teachName = submitSignUpResult.getTeacher();
        tvTeacher.setText(teachName);

        enrollId = submitSignUpResult.getEnrollId();
        //科别
        keBieId = submitSignUpResult.getCategoryId();

        // Loads the category list for the stored level, which chooseMajor and chooseSchool need.
        getEnrollCategory();

    }

    /**
     * Each box searches as the user types, storing its text and slot before the request. For
     * example, typing the fourth character of a four-character school name sends the first query,
     * and every further keystroke sends another; deleting back to three characters closes the
     * popup.
     */
    private void initYuanXiaoInput() {
        //输入至少4个字符后查询院校
        etYuanXiaoOne.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus, including the clearFocus after a school pick, stops searching for this
            // box until it is focused again.
            needSearch1 = hasFocus;
        });
        etYuanXiaoOne.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (needSearch1) {
                    String trim = etYuanXiaoOne.getText().toString().trim();
                    // The length test decides between searching and closing the popup; a focused
                    // box emptied by clearEnrollSchoolData lands in the dismiss branch.
                    if (!TextUtils.isEmpty(trim) && trim.length() >= 4) {
                        input = trim;
                        schoolIdx = 1;
                        getEnrollSchool();
                    } else if (chooseSchoolPop != null &&
                            chooseSchoolPop.isShowing()) {
                        chooseSchoolPop.dismiss();
                    }
                }
            }
        });

        etYuanXiaoTwo.setOnFocusChangeListener((v, hasFocus) -> {
            needSearch2 = hasFocus;
        });

        etYuanXiaoTwo.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (needSearch2) {
                    String trim = etYuanXiaoTwo.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim) && trim.length() >= 4) {
                        input = trim;
                        schoolIdx = 2;
                        getEnrollSchool();
                    } else if (chooseSchoolPop != null &&
                            chooseSchoolPop.isShowing()) {
                        chooseSchoolPop.dismiss();
                    }
                }
            }
        });

        etYuanXiaoThree.setOnFocusChangeListener((v, hasFocus) -> {
            needSearch3 = hasFocus;
        });

        etYuanXiaoThree.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (needSearch3) {
                    String trim = etYuanXiaoThree.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim) && trim.length() >= 4) {
                        input = trim;
                        schoolIdx = 3;
                        getEnrollSchool();
                    } else if (chooseSchoolPop != null &&
                            chooseSchoolPop.isShowing()) {
                        chooseSchoolPop.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Handles taps on the step button, captcha image, SMS button, address rows, ID photo, category
     * row and major rows; the three school boxes are bound too but no case acts on them.
     */
    @OnClick({R.id.btnOperation, R.id.tvGetCode, R.id.ivPicCode,
            R.id.tvChooseAddress, R.id.tvKeBie, R.id.tvZhuanYeOne,
            R.id.tvZhuanYeTwo, R.id.tvZhuanYeThree, R.id.tvInfoSureAddressTitle,
            R.id.ivIdPic, R.id.etYuanXiaoOne, R.id.etYuanXiaoTwo, R.id.etYuanXiaoThree})
    public void click(View view) {
        switch (view.getId()) {
            // The step button acts on the current step: step 1 checks the account, step 2 moves on
            // once ID details are present, step 3 validates and submits.
            case R.id.btnOperation:
                //下一步
                if (operationLevel == 1) {
                    registerCheck();
                    //提交并进入下一步
                } else if (operationLevel == 2) {
                    // The name row still reading "--" counts as no ID details yet.
                    String name = tvName.getText().toString();
                    //需要上传身份证照片
                    if (name.equals("--")) {
                        T.show("请上传身份证照片");
                    } else {
                        // The level query is sent and the step changes at once without waiting;
                        // its reply later adjusts which level buttons are enabled. The teacher
                        // flow skips it, so the level flags keep their initial 1.
                        if (!from.equals("teacherIntoSignUp")) {
                            //查询可选层次不弹窗
                            getCanChooseLevel();
                        }
                        operationLevel = 3;
                        setCurrentLevel(operationLevel);
                    }
                    //提交
                } else if (operationLevel == 3) {
                    submitSignUp();
                }
                break;

            case R.id.ivPicCode:
                //刷新图形验证码
                getImgCode();
                break;

            case R.id.tvGetCode:
                //获取短信验证码
                getSmsCode();
                break;

            case R.id.tvInfoSureAddressTitle:
            case R.id.tvChooseAddress:
                // No picker before the test-address reply has come: a tap asks for it again.
                if (addressPickTask == null) {
                    userService.getTestAddress();
                    break;
                }
                addressPickTask.show();
                break;

            case R.id.ivIdPic:
                //上传证件照
                permissionsUtils.getChoosePicPermission(new RxPermissionsCallbackUtil(SignUpActivity.this) {
                    @Override
                    public void allAllow() {
                        chooseTakePhoto(UP_ID_PIC, 1);
                    }
                });
                break;
            // The category dialog opens only once a level is chosen.
            case R.id.tvKeBie:
                chooseMajor();
                break;
            case R.id.tvZhuanYeOne:
                // A cached major list is reused. One not loaded yet, as for a school from the
                // loaded record, is fetched again, and its reply is routed by the schoolIdx set
                // here.
                if (schoolId1 == 0) {
                    T.show("请先选择学校");
                    return;
                }
                schoolIdx = 1;
                if (zhuanye1 == null || zhuanye1.size() == 0) {
                    userService.getEnrollSchool(keBieId, level, 1);
                } else {
                    chooseZY();
                }
                break;
            case R.id.tvZhuanYeTwo:
                if (schoolId2 == 0) {
                    T.show("请先选择学校");
                    return;
                }
                schoolIdx = 2;
                if (zhuanye2 == null || zhuanye2.size() == 0) {
                    userService.getEnrollSchool(keBieId, level, 2);
                } else {
                    chooseZY();
                }
                break;
            case R.id.tvZhuanYeThree:
                if (schoolId3 == 0) {
                    T.show("请先选择学校");
                    return;
                }
                schoolIdx = 3;
                if (zhuanye3 == null || zhuanye3.size() == 0) {
                    userService.getEnrollSchool(keBieId, level, 3);
                } else {
                    chooseZY();
                }
                break;
        }
    }

    /**
     * 查询可选层次
     */
    public void getCanChooseLevel() {
        // Asks which levels the stored phone may choose; the reply arrives in onGetCanChooseLevel
        // and sets the level flags.
        userService.getCanChooseLevel(phone, "");
    }

    /**
     * Checks step 3 in a fixed order and stops at the first problem with a toast: education,
     * level, place, category, at least one school, then each slot's typed name against the picked
     * one and its major. When all pass it copies exam type, education and level into the record
     * and hands it on.
     */
    private void submitSignUp() {
        if (isEmpty(oldEducation)) {
            T.show("请选择原文化程度");
        } else if (level == -1) {
            T.show("请选择报考层次");
        } else if (isEmpty(submitSignUpResult.getPlace())) {
            T.show("请选择考试地点");
        } else if (isEmpty(submitSignUpResult.getCategory())) {
            T.show("请选择科别");
        } else if (isEmpty(submitSignUpResult.getSchool1()) &&
                isEmpty(submitSignUpResult.getSchool2()) &&
                isEmpty(submitSignUpResult.getSchool3())) {
            T.show("请选择至少一个报考院校、专业");
        } else {
            // A typed name must equal the picked name exactly, so editing a box after a pick fails
            // here; for example, picking a school and then deleting one character of its name
            // gives the slot-1 toast.
            String school1 = submitSignUpResult.getSchool1();
            String typedSchool = etYuanXiaoOne.getText().toString().trim();
            if (!TextUtils.isEmpty(typedSchool) && !typedSchool.equals(school1)) {
                T.show("请输入正确的报考学院1");
                return;
            }
            String major1 = submitSignUpResult.getMajor1();
            // Major 1 is required whatever the other slots hold, so slot 1 must carry a school and
            // major even when slot 2 or 3 is filled.
            if (TextUtils.isEmpty(major1)) {
                T.show("请选择专业1");
                return;
            }
            String school2 = submitSignUpResult.getSchool2();
            typedSchool = etYuanXiaoTwo.getText().toString().trim();
            if (!TextUtils.isEmpty(typedSchool) && !typedSchool.equals(school2)) {
                T.show("请输入正确的报考学院2");
                return;
            }
            String major2 = submitSignUpResult.getMajor2();
            // Slots 2 and 3 need a major only when their box has text.
            if (!TextUtils.isEmpty(typedSchool) && TextUtils.isEmpty(major2)) {
                T.show("请选择专业2");
                return;
            }

            String school3 = submitSignUpResult.getSchool3();
            typedSchool = etYuanXiaoThree.getText().toString().trim();
            if (!TextUtils.isEmpty(typedSchool) && !typedSchool.equals(school3)) {
                T.show("请输入正确的报考学院3");
                return;
            }
            String major3 = submitSignUpResult.getMajor3();
            if (!TextUtils.isEmpty(typedSchool) && TextUtils.isEmpty(major3)) {
                T.show("请选择专业3");
                return;
            }

            //返回提交
            String type = tvType.getText().toString();
            // The exam type comes from the view text that onCheckedChanged sets.
            submitSignUpResult.setExamType(type);
            submitSignUpResult.setEduLevel(oldEducation);
            submitSignUpResult.setLevel(level);

            // A teacher's entry is sent at once; every other flow shows the record in
            // SureSignUpInfoActivity first.
            if (from.equals("teacherIntoSignUp")) {
                userService.addEnroll(submitSignUpResult);
            } else {
                Intent intent = new Intent(this, SureSignUpInfoActivity.class);
                intent.putExtra("submitSignUp", submitSignUpResult);
                intent.putExtra("from", from);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the loaded categories as a dialog once a level exists; before the category reply the
     * dialog is empty. Choosing writes the category name and id into the view and the record.
     */
    public void chooseMajor() {
        if (level == -1) {
            T.show("请先选择报考层次");
        } else {
            new AlertDialog.Builder(this)
                    .setItems(majorNameList.toArray(new String[majorNameList.size()]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SchoolMajorResult schoolMajorResult = majorList.get(which);
                            //科别变化时清空已选院校和专业
                            if (keBieId != schoolMajorResult.getId()) {
                                clearEnrollSchoolData();
                            }
                            keBieId = schoolMajorResult.getId();
                            tvKeBie.setText(majorNameList.get(which));

                            submitSignUpResult.setCategory(majorNameList.get(which));
                            submitSignUpResult.setCategoryId(keBieId);
                            dialog.dismiss();
                        }

                    })
                    .show();
        }
    }

    /**
     * Shows the latest school search in a popup above the current slot's box. A pick stores that
     * school and its majors for the slot, writes the name back without searching again, saves it
     * in the record and opens the major dialog.
     */
    public void chooseSchool() {
        // This guard tests only that categories have loaded; keBieId itself is not checked here.
        if (majorList == null || majorList.size() == 0) {
            T.show("请先选择科别");
            return;
        }
        // A fresh name list in schoolList order; popup positions index both lists, which stay
        // aligned because they are rebuilt together on each reply.
        schoolName = new ArrayList<>();
        for (SchoolMajorResult item : schoolList) {
            schoolName.add(item.getName());
        }

        if (chooseSchoolPop == null) {
            //设置布局文件
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bm_choose_school, null);
            // The popup spans the width and is 200 dp tall, matching the 200 dp offset used when
            // it is placed.
            chooseSchoolPop = PopUtil.getPop(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 200));
            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                    .VERTICAL, false));
            bmChooseSchoolAdapter = new BMChooseSchoolAdapter(R.layout.item_bm_choose_school, schoolName);
            recyclerview.setAdapter(bmChooseSchoolAdapter);
            // The listener reads the fields schoolList, schoolName and schoolIdx at tap time, so
            // it uses the latest reply and slot even though it is set up once.
            bmChooseSchoolAdapter.setOnItemClickListener((adapter, view1, position) -> {
                SchoolMajorResult schoolMajorResult = schoolList.get(position);
                switch (schoolIdx) {

                    case 1:
                        //学校1
                        zhuanye1 = schoolMajorResult.getMajorList();
                        schoolId1 = schoolMajorResult.getId();
                        chooseSchoolName1 = schoolName.get(position);
                        needSearch1 = false;
                        etYuanXiaoOne.setText(chooseSchoolName1);
                        etYuanXiaoOne.clearFocus();
                        break;

                    case 2:
                        //学校2
                        zhuanye2 = schoolMajorResult.getMajorList();
                        schoolId2 = schoolMajorResult.getId();
                        chooseSchoolName2 = schoolName.get(position);
                        needSearch2 = false;
                        etYuanXiaoTwo.setText(chooseSchoolName2);
                        etYuanXiaoTwo.clearFocus();
                        break;

                    case 3:
                        //学校3
                        zhuanye3 = schoolMajorResult.getMajorList();
                        schoolId3 = schoolMajorResult.getId();
                        chooseSchoolName3 = schoolName.get(position);
                        needSearch3 = false;
                        etYuanXiaoThree.setText(chooseSchoolName3);
                        etYuanXiaoThree.clearFocus();
                        break;

                    default:
                        break;
                }
                // The popup closes before the record is updated and the major dialog opens.
                chooseSchoolPop.dismiss();

                //保存数据
                setSchoolId(schoolIdx, schoolName.get(position),
                        schoolMajorResult.getId());

                //直接选择专业
                chooseZY();
            });
        }
        // On later replies the adapter gets the new names; a popup already showing stays where it
        // is, and a hidden one is placed at the current slot.
        bmChooseSchoolAdapter.setNewData(schoolName);
        if (!chooseSchoolPop.isShowing()) {
            int[] location = new int[2];
            switch (schoolIdx) {
                case 1:
                    etYuanXiaoOne.getLocationOnScreen(location);
                    // x matches the box, and y is 200 dp above the box's top, so the popup's
                    // bottom edge meets the box.
                    chooseSchoolPop.showAtLocation(etYuanXiaoOne, Gravity.NO_GRAVITY, location[0],
                            location[1] - DensityUtil.dp2px(200));
                    break;
                case 2:
                    etYuanXiaoTwo.getLocationOnScreen(location);
                    chooseSchoolPop.showAtLocation(etYuanXiaoTwo, Gravity.NO_GRAVITY, location[0],
                            location[1] - DensityUtil.dp2px(200));
                    break;
                case 3:
                    etYuanXiaoThree.getLocationOnScreen(location);
                    chooseSchoolPop.showAtLocation(etYuanXiaoThree, Gravity.NO_GRAVITY, location[0],
                            location[1] - DensityUtil.dp2px(200));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Major list of the dialog last opened by chooseZY; its click handler reads this field at tap
     * time.
     */
    List<SchoolMajorResult> list = new ArrayList<>();

    /**
     * Builds the major dialog for the slot in schoolIdx from its cached list; a schoolIdx outside
     * 1 to 3 reuses the previous list. A pick sets the slot's major text and stores name and id
     * through setZyId.
     */
    public void chooseZY() {

        switch (schoolIdx) {
            case 1:
                list = zhuanye1;
                break;
            case 2:
                list = zhuanye2;
                break;
            case 3:
                list = zhuanye3;
                break;
        }
        List<String> zhuanYeName = new ArrayList<>();
        for (SchoolMajorResult item : list) {
            zhuanYeName.add(item.getName());
        }
        new AlertDialog.Builder(this)
                .setItems(zhuanYeName.toArray(new String[zhuanYeName.size()]), (dialog, which) -> {
                    int zyId = list.get(which).getId();
                    switch (schoolIdx) {
                        case 1:
                            tvZhuanYeOne.setText(zhuanYeName.get(which));
                            break;
                        case 2:
                            tvZhuanYeTwo.setText(zhuanYeName.get(which));
                            break;
                        case 3:
                            tvZhuanYeThree.setText(zhuanYeName.get(which));
                            break;
                        default:
                            break;
                    }
                    //保存专业
                    setZyId(schoolIdx, zhuanYeName.get(which), zyId);

                }).show();
    }

    /**
     * Writes a picked school's name and id into the record slot given by number; numbers other
     * than 1, 2 and 3 change nothing.
     */
    public void setSchoolId(int number, String schoolName, int schoolId) {
        switch (number) {
            case 1:
                submitSignUpResult.setSchool1(schoolName);
                submitSignUpResult.setSchoolId1(schoolId);
                break;
            case 2:
                submitSignUpResult.setSchool2(schoolName);
                submitSignUpResult.setSchoolId2(schoolId);
                break;
            case 3:
                submitSignUpResult.setSchool3(schoolName);
                submitSignUpResult.setSchoolId3(schoolId);
                break;
        }
    }

    /**
     * Same slot rule as setSchoolId, for a picked major's name and id.
     */
    public void setZyId(int number, String zyName, int zyId) {
        switch (number) {
            case 1:
                submitSignUpResult.setMajor1(zyName);
                submitSignUpResult.setMajorId1(zyId);
                break;
            case 2:
                submitSignUpResult.setMajor2(zyName);
                submitSignUpResult.setMajorId2(zyId);
                break;
            case 3:
                submitSignUpResult.setMajor3(zyName);
                submitSignUpResult.setMajorId3(zyId);
                break;
        }
    }

    /**
     * Both radio groups share this handler. The education choice enables only the levels it
     * allows: rbGZ and rbZZ lock rbZSB, rbZK locks rbGQB, and rbBK locks rbGQZ and rbGQB. The
     * others stay as the server allows them, and a locked level that was checked is unchecked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Education ids set oldEducation and the enabled states; level ids set level and reload
        // categories, which resets earlier choices outside edit mode.
        switch (checkedId) {
            case R.id.rbGZ:
                oldEducation = "高中";
                rbZSB.setEnabled(false);
                rbGQB.setEnabled(gqbLevel == 1);
                rbGQZ.setEnabled(gqzLevel == 1);
                break;
            case R.id.rbZZ:
                oldEducation = "中专";
                rbZSB.setEnabled(false);
                rbGQB.setEnabled(gqbLevel == 1);
                rbGQZ.setEnabled(gqzLevel == 1);
                break;
            case R.id.rbZK:
                oldEducation = "专科";
                rbZSB.setEnabled(zsbLevel == 1);
                rbGQB.setEnabled(false);
                rbGQZ.setEnabled(gqzLevel == 1);
                break;

            case R.id.rbBK:
                oldEducation = "本科";
                rbZSB.setEnabled(zsbLevel == 1);
                rbGQZ.setEnabled(false);
                rbGQB.setEnabled(false);
                break;

            case View.NO_ID:
                // clearCheck leaves no level chosen.
                level = -1;
                break;


            case R.id.rbGQZ:
                level = 0;
                //请求科别并重置选择内容
                getEnrollCategory();
                break;

            case R.id.rbZSB:
                level = 1;
                //请求科别并重置选择内容
                getEnrollCategory();
                break;

            case R.id.rbGQB:
                level = 2;
                //请求科别并重置选择内容
                getEnrollCategory();
                break;
        }
        // A level that the new education locks is dropped. clearCheck re-enters this method with
        // View.NO_ID, setting level to -1 and redrawing the type and slots before this call
        // finishes. Example: level 1 is checked and the student then picks 高中; rbZSB becomes
        // disabled while checked, so the group is cleared and level ends at -1.
        if (rbGQZ.isChecked() && !rbGQZ.isEnabled() || rbZSB.isChecked() && !rbZSB.isEnabled()
                || rbGQB.isChecked() && !rbGQB.isEnabled()) {
            rgLevel.clearCheck();
        }
        // Without an education choice only the toast shows and level is kept. Otherwise 专科 with
        // level 0 or 本科 with level 1 gives 二学历免试, and every other pair, level -1 included, gives
        // 统一考试.
        if (oldEducation == null) {
            T.show("请先选择原文化程度");
        } else {
            if (oldEducation.equals("专科") && level == 0 ||
                    oldEducation.equals("本科") && level == 1) {
                tvType.setText("二学历免试");
            } else {
                tvType.setText("统一考试");
            }

            //专升本时禁用院校2、院校3
            if (level == 1) {
                // Slots 2 and 3 are greyed and disabled for level 1 and enabled for any other
                // level, -1 included; their data is not cleared here.
                tvZhuanYeTwoTitle.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));
                tvYuanXiaoTwo.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));
                tvZhuanYeThreeTitle.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));
                tvYuanXiaoThree.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));

                etYuanXiaoTwo.setEnabled(false);
                tvZhuanYeTwo.setEnabled(false);
                tvZhuanYeThree.setEnabled(false);
                etYuanXiaoThree.setEnabled(false);
            } else {
                tvZhuanYeTwoTitle.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));
                tvYuanXiaoTwo.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));
                tvZhuanYeThreeTitle.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));
                tvYuanXiaoThree.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));

                etYuanXiaoTwo.setEnabled(true);
                tvZhuanYeTwo.setEnabled(true);
                tvZhuanYeThree.setEnabled(true);
                etYuanXiaoThree.setEnabled(true);

            }
        }
    }

    /**
     * Requests categories for the current level; outside edit mode it first clears category,
     * schools and majors, which depend on the level. Category replies (type -1 in
     * onSchoolMajorSuccess) refill majorList.
     */
    public void getEnrollCategory() {
        //重置所有数据
        if (!from.equals("studentEditInfo")) {
            clearALlData();
        }
        userService.getEnrollCategory(level);
    }

    /**
     * Searches schools for the chosen category, level and current slot with the stored input;
     * outside edit mode the slot's major is cleared first, since the search may lead to another
     * school. School replies (type 1) open chooseSchool.
     */
    public void getEnrollSchool() {
        //重置当前专业数据
        if (!from.equals("studentEditInfo")) {
            clearZYData();
        }
        userService.getEnrollSchool(keBieId, level, schoolIdx, input);
    }

    /**
     * Empties one slot's major in view and record; its school stays.
     */
    private void clearZYData() {
        switch (schoolIdx) {
            case 1:
                tvZhuanYeOne.setText("");
                submitSignUpResult.setMajor1("");
                submitSignUpResult.setMajorId1(0);
                break;
            case 2:
                tvZhuanYeTwo.setText("");
                submitSignUpResult.setMajor2("");
                submitSignUpResult.setMajorId2(0);
                break;
            case 3:
                tvZhuanYeThree.setText("");
                submitSignUpResult.setMajor3("");
                submitSignUpResult.setMajorId3(0);
                break;
        }
    }

    /**
     * Resets the category and forgets the loaded categories, so chooseMajor shows nothing and
     * chooseSchool refuses until a new category reply arrives, then clears all slots.
     */
    public void clearALlData() {
        tvKeBie.setText("");
        submitSignUpResult.setCategory("");
        submitSignUpResult.setCategoryId(0);
        majorList = new ArrayList<>();
        majorNameList = new ArrayList<>();
        clearEnrollSchoolData();
    }

    /**
     * The major lists become empty rather than null, and the school ids 0, so major taps ask for a
     * school first. Clearing a box that has focus fires its watcher with empty text, which only
     * closes the popup.
     */
    public void clearEnrollSchoolData() {
        schoolList = new ArrayList<>();
        zhuanye1 = new ArrayList<>();
        zhuanye2 = new ArrayList<>();
        zhuanye3 = new ArrayList<>();
        schoolId1 = 0;
        schoolId2 = 0;
        schoolId3 = 0;

        etYuanXiaoOne.setText("");
        etYuanXiaoTwo.setText("");
        etYuanXiaoThree.setText("");

        tvZhuanYeOne.setText("");
        tvZhuanYeTwo.setText("");
        tvZhuanYeThree.setText("");

        submitSignUpResult.setSchool1("");
        submitSignUpResult.setSchool2("");
        submitSignUpResult.setSchool3("");

        submitSignUpResult.setSchoolId1(0);
        submitSignUpResult.setSchoolId2(0);
        submitSignUpResult.setSchoolId3(0);

        submitSignUpResult.setMajor1("");
        submitSignUpResult.setMajor2("");
        submitSignUpResult.setMajor3("");

        submitSignUpResult.setMajorId1(0);
        submitSignUpResult.setMajorId2(0);
        submitSignUpResult.setMajorId3(0);
    }

    /**
     * Requests a new captcha; imgCodeSuccess stores its key and shows the image.
     */
    public void getImgCode() {
        userService.getImgCode();
    }

    /**
     * Sends an SMS code for the typed phone with the stored captcha key and the typed captcha
     * text. These locals shadow the phone and imgCode fields, so nothing is kept for
     * registerCheck. A success starts the countdown in smsCodeSuccess.
     */
    public void getSmsCode() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etPicCode.getText().toString().trim();
        if (isEmpty(phone)) {
            T.show("请输入手机号");
        } else if (isEmpty(imgCode)) {
            T.show("请输入图形验证码");
        } else if (imgCodeResult == null) {
            // No captcha has come yet: ask for one again.
            getImgCode();
        } else {
            userService.getSmsCode(imgCodeResult.getCodeKey(), imgCode, phone);
        }
    }

    /**
     * Validates step 1 in order and, if all passes, posts the account data as JSON. Values go into
     * the fields first, so onRegisterCheckSuccess can reuse phone and password.
     */
    public void registerCheck() {
        phone = etPhone.getText().toString().trim();
        imgCode = etPicCode.getText().toString().trim();
        smsCode = etCode.getText().toString().trim();
        pwdOne = etPwd.getText().toString().trim();
        pwdTwo = etSurePwd.getText().toString().trim();

        if (isEmpty(phone)) {
            T.show("请输入手机号");
        } else if (isEmpty(imgCode)) {
            T.show("请输入图形验证码");
        } else if (isEmpty(smsCode)) {
            T.show("请输入短信验证码");
        } else if (isEmpty(pwdOne)) {
            T.show("请输入密码");
        } else if (isEmpty(pwdTwo)) {
            T.show("再次输入密码");
        } else if (pwdOne.length() < 6 || pwdOne.length() > 12 || pwdTwo.length() < 6 || pwdTwo.length() > 12) {
            T.show("请输入6-12位新密码");
        } else if (imgCodeResult == null) {
            getImgCode();
        } else {
            // A mismatch shows the inline warning instead of a toast and sends nothing.
            if (!pwdOne.equals(pwdTwo)) {
                tvWarn.setVisibility(View.VISIBLE);
            } else {
                UserInfo userInfo = new UserInfo();
                userInfo.setCode(smsCode);
                userInfo.setCodeKey(imgCodeResult.getCodeKey());
                userInfo.setImgcode(imgCode);
                userInfo.setPassword(pwdOne);
                userInfo.setPhone(phone);
                // The body carries SMS code, captcha key, captcha text, password and phone as one
                // JSON object.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonParser.toJson(userInfo));

                userService.registerCheck(requestBody);
            }
        }
    }

    /**
     * Redraws the screen for a step: toolbar icon, visible group and button label. Step 2 also
     * hides the password warning and marks the progress image and second point.
     */
    public void setCurrentLevel(int operationLevel) {
        switch (operationLevel) {
            case 1:
                //注册账号
                setToolbarIcon(R.drawable.ic_close);
                setShowView(true, false, false, "下一步");
                break;
            // A student entering at step 2 ("signUp") has no earlier step, so the toolbar shows
            // close; other flows show back.
            case 2:
                //上传证件照
                setToolbarIcon(from.equals("signUp") ? R.drawable.ic_close : R.drawable.ic_back);
                setShowView(false, true, false, "提交并进入下一步");
                tvWarn.setVisibility(View.GONE);
                ivProgress.setBackgroundResource(R.drawable.ic_jt_lan);
                viewPointTwo.setBackground(getResources().getDrawable(R.drawable.shape_point_accent));
                break;
            case 3:
                //填写报名信息
                setToolbarIcon(R.drawable.ic_back);
                setShowView(false, false, true, "信息确认");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back key-down is consumed, and it runs back(). Other keys and key-up events
        // return false and fall through.
        boolean result = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                back();
                result = true;
            }
        }
        return result;
    }

    /**
     * Moves one step back or leaves the screen. Step 1 clears the stored user info before leaving.
     * Step 2 returns to step 1 only for "register" and "studentEditInfo"; other flows leave. Any
     * other step drops by one.
     */
    @Override
    protected void back() {
        if (operationLevel == 1) {
            MyApp.instance.clearUserInfo();
            onBackPressed();
        } else if (operationLevel == 2) {
            if (from.equals("register") || from.equals("studentEditInfo")) {
                operationLevel--;
                setCurrentLevel(operationLevel);
            } else {
                onBackPressed();
            }
        } else {
            operationLevel--;
            setCurrentLevel(operationLevel);
        }

    }

    /**
     * setCurrentLevel passes one true flag, so one group shows at a time, and the button gets its
     * label. The registered-phone row follows the record group, except in the teacher flow where
     * it stays hidden.
     */
    public void setShowView(boolean account, boolean id, boolean recordInfo, String str) {
        groupRegisterAccount.setVisibility(account ? View.VISIBLE : View.GONE);
        groupId.setVisibility(id ? View.VISIBLE : View.GONE);
        groupSignUp.setVisibility(recordInfo ? View.VISIBLE : View.GONE);
        if (from.equals("teacherIntoSignUp")) {
            //老师录入学生信息，隐藏学生注册手机号
            tvPhoneTwoTitle.setVisibility(View.GONE);
            tvPhoneTwo.setVisibility(View.GONE);
        } else {
            tvPhoneTwoTitle.setVisibility(recordInfo ? View.VISIBLE : View.GONE);
            tvPhoneTwo.setVisibility(recordInfo ? View.VISIBLE : View.GONE);
        }
        btnOperation.setText(str);
    }

    /**
     * Handles only the UP_ID_PIC result that carries data: the first chosen path is compressed,
     * shown in ivIdPic and uploaded, and the upload reply continues in onQiNiuUpPicSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {

                case UP_ID_PIC:
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        List<String> strings = Matisse.obtainPathResult(data);
                        // The upload starts only after compression succeeds and uses the
                        // compressed path; the loading and complete hooks do nothing.
                        CompressionUtils.compressionPic(this, strings.get(0), new CompressionUtils.CompressionSuccess() {
                            @Override
                            public void compressSuccess(String path, File file) {
                                DCImageLoader.load(SignUpActivity.this, path, ivIdPic);
                                qiNiuService.postFile(path, 1);
                            }

                            @Override
                            public void loading() {

                            }

                            @Override
                            public void complete() {

                            }
                        });
                    }
                    break;
            }
        }
    }


    /**
     * Progress hooks show and hide the shared load dialog while requests run.
     */
    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    /**
     * Keeps the reply for its code key and shows the Base64 image it carries.
     */
    @Override
    public void imgCodeSuccess(ImgCodeResult imgCodeResult) {
        this.imgCodeResult = imgCodeResult;
        String imgBase64 = imgCodeResult.getImgBase64();
        Bitmap bitmap = BitmapUtil.base64ToBitmap(imgBase64);
        ivPicCode.setImageBitmap(bitmap);
    }

    /**
     * Each success starts a new countdown on tvGetCode: 60000 ms in total, ticking every 1000 ms.
     */
    @Override
    public void smsCodeSuccess() {
        T.show("发送成功");
        CountDownUtil countDownUtil = new CountDownUtil(60000, 1000, tvGetCode);
        countDownUtil.start();
    }

    /**
     * 注册验证成功后保存手机号和密码
     */
    @Override
    public void onRegisterCheckSuccess() {
        submitSignUpResult.setPhone(phone);
        submitSignUpResult.setPassword(pwdOne);
        tvPhoneTwo.setText(phone);

        // A student binding a phone goes straight to the confirmation screen with a record holding
        // just phone and password, and stays on step 1; other flows move to step 2.
        if (from.equals("studentBindPhone")) {
            Intent intent = new Intent(this, SureSignUpInfoActivity.class);
            intent.putExtra("submitSignUp", submitSignUpResult);
            intent.putExtra("from", from);
            startActivity(intent);
        } else {
            operationLevel = 2;
        }
        setCurrentLevel(operationLevel);
    }

    @Override
    public void onQiNiuUpPicSuccess(String key, int type) {
        //上传成功后，请求服务器接口
        L.e("pic == " + key);
        // The key is stored before recognition is requested, so the record keeps the image even if
        // no identity details come back.
        submitSignUpResult.setIdcardImg(key);
        userService.ocrIdCard(key);
    }

    /**
     * Copies identity details into the view and the record; the ID number comes from getNumber.
     * The teacher id and name are written here too, so the record gets them only once identity
     * details arrive. A null reply changes nothing.
     */
    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            tvName.setText(userInfo.getName());
            tvSex.setText(userInfo.getSex());
            tvNation.setText(userInfo.getNation());
            tvBirthday.setText(userInfo.getBornDate());
            tvIdNumber.setText(userInfo.getNumber());
            tvAddress.setText(userInfo.getAddress());

            //录入数据
            submitSignUpResult.setName(userInfo.getName());
            submitSignUpResult.setSex(userInfo.getSex());
            submitSignUpResult.setNation(userInfo.getNation());
            submitSignUpResult.setBornDate(userInfo.getBornDate());
            submitSignUpResult.setIdcardNo(userInfo.getNumber());
            submitSignUpResult.setAddress(userInfo.getAddress());
            submitSignUpResult.setTeacher(teachName);
            submitSignUpResult.setTeacherId(teachId);

        }
    }

    /**
     * Builds the exam-place picker from the reply, serialised back to JSON for the picker. A pick
     * shows province, city and county names joined without separators and stores that text and the
     * county id as the place; Integer.valueOf needs a numeric area id.
     */
    @Override
    public void onTestAddressSuccess(List<AddressResult> addressResultList) {
        if (addressResultList != null) {
            addressPickTask = new AddressPickTask(this, R.string.choose_test_address);
            addressPickTask.setCityJsonStr(JsonParser.toJson(addressResultList));

            addressPickTask.setCallback(new AddressPickTask.Callback() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    tvChooseAddress.setText(province.getAreaName() +
                            city.getAreaName() + county.getAreaName());
                    submitSignUpResult.setPlace(tvChooseAddress.getText().toString());
                    submitSignUpResult.setPlaceId(Integer.valueOf(county.getAreaId()));
                }

                @Override
                public void onAddressInitFailed() {

                }
            });
            // The first province and its first city are passed as the starting choice, so the
            // reply needs at least one province holding one city.
            addressPickTask.execute(
                    addressResultList.get(0).getAreaName(),
                    addressResultList.get(0).getCities().get(0).getAreaName());
        }
    }

    /**
     * Dispatches on type: -1 categories, 1 school search results, 3 majors for the slot in
     * schoolIdx; other types and null lists are ignored.
     */
    @Override
    public void onSchoolMajorSuccess(int type, List<SchoolMajorResult> schoolMajorResultList) {
        if (schoolMajorResultList != null) {
            if (type == -1) {
                //科别
                majorList = schoolMajorResultList;
                majorNameList = new ArrayList<>();
                for (SchoolMajorResult item : schoolMajorResultList) {
                    majorNameList.add(item.getName());
                }
            } else if (1 == type) {
                //院校
                submitSignUpResult.setLevel(level);
                // The current level is copied into the record with each school reply, before the
                // popup is shown.
                schoolList = schoolMajorResultList;
                chooseSchool();
            } else if (3 == type) {
                //专业，查询对应学校的专业
                SchoolMajorResult schoolMajor1 = null;
                SchoolMajorResult schoolMajor2 = null;
                SchoolMajorResult schoolMajor3 = null;
                for (int i = 0; i < schoolMajorResultList.size(); i++) {
                    int id = schoolMajorResultList.get(i).getId();
                    SchoolMajorResult schoolMajorResult = schoolMajorResultList.get(i);
                    // Each reply item goes to every slot holding its school id, so two slots may
                    // share a school. Only the slot in schoolIdx is updated, and the reply must
                    // contain that slot's school.
                    if (id == schoolId1) {
                        schoolMajor1 = schoolMajorResult;
                    }
                    if (id == schoolId2) {
                        schoolMajor2 = schoolMajorResult;
                    }
                    if (id == schoolId3) {
                        schoolMajor3 = schoolMajorResult;
                    }
                }
                //更新对应学校的专业
                switch (schoolIdx) {
                    case 1:
                        zhuanye1 = schoolMajor1.getMajorList();
                        break;
                    case 2:
                        zhuanye2 = schoolMajor2.getMajorList();
                        break;
                    case 3:
                        zhuanye3 = schoolMajor3.getMajorList();
                        break;
                }
                // Opens the major dialog for the refreshed slot.
                chooseZY();
            }

        }

    }

    /**
     * Returns true so the screen takes part in event delivery, which signUpSuccess relies on.
     */
    @Override
    protected boolean canReceiveEvent() {
        return true;
    }

    /**
     * Any posted SignUpSuccessEvent closes this screen, whatever step it is on.
     */
    @Subscribe
    public void signUpSuccess(SignUpSuccessEvent signUpSuccessEvent) {
        finish();
    }

    @Override
    public void onGetCanChooseLevel(List<CourseTypeResult> canChooseLevel) {
        // The reply is read by position: items 0, 1 and 2 hold the flags for levels 0, 1 and 2, so
        // it needs at least three. The flags are kept so later education changes apply them.
        if (canChooseLevel != null) {
            //等于1为可选
            gqzLevel = canChooseLevel.get(0).getFlag();
            zsbLevel = canChooseLevel.get(1).getFlag();
            gqbLevel = canChooseLevel.get(2).getFlag();
            // The education choice keeps its own locks whatever the flags.
            rbGQZ.setEnabled(gqzLevel == 1 && !rbBK.isChecked());
            rbZSB.setEnabled(zsbLevel == 1 && !rbGZ.isChecked() && !rbZZ.isChecked());
            rbGQB.setEnabled(gqbLevel == 1 && !rbZK.isChecked() && !rbBK.isChecked());
        }


    }

    /**
     * Confirms the teacher's entry in a dialog and closes the screen when it is acknowledged.
     */
    @Override
    public void onTeacherAddStudentSuccess() {
        ShowDialog.showMsgDialog(this,
                "录入成功",
                "等待学生登录确认",
                "", "知道了", new ShowDialog.OnPositiveCallback() {
                    @Override
                    public void onPositiveSuccess() {
                        finish();
                    }
                });
    }
}
