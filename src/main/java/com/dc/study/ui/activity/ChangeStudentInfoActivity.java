/*
 * Loads an applicant's saved enrollment record into an edit form, lets the applicant change
 * education, application level, category, test location, up to three schools and one major per
 * school, and sends the edited record back. The record passed to onEnrollDetails becomes
 * submitSignUpResult. Every picker and radio listener writes into that one object, and the commit
 * button submits it, so the listeners assume it has already arrived. Choices cascade: a level
 * requests its category list, and a category plus typed text drive a school search. The search
 * reply opens a popup, and picking a school opens that school's major list. Changing an earlier
 * choice wipes the later ones, except during the first load, which isFirst guards.
 */
package com.dc.study.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.AddressResult;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.EditSignUpResult;
import com.dc.study.modle.SchoolMajorResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.adapter.BMChooseSchoolAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.dc.study.ui.widget.AddressPickTask;
import com.dc.study.ui.widget.MyLinearLayoutManager;
import com.welrovio.uilib.listener.OnTextChangeListener;
import com.welrovio.utilslib.JsonParser;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.PopUtil;
import com.welrovio.utilslib.T;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改考生信息
 */
public class ChangeStudentInfoActivity extends BaseUiActivity implements UserCallback.OnEnrollDetailsCallback,
        UserCallback.OnTestAddressCallback, UserCallback.OnSchoolMajorCallback, UserCallback.OnEnrollEditCallback,
        UserCallback.OnGetCanChooseLevelCallback {
    @BindView(R.id.tvApplyType)
    TextView tvApplyType;
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etGender)
    EditText etGender;
    @BindView(R.id.etNation)
    EditText etNation;
    @BindView(R.id.etBirthday)
    EditText etBirthday;
    @BindView(R.id.etSFZCode)
    EditText etSFZCode;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvTestAddress)
    TextView tvTestAddress;
    @BindView(R.id.tvApplySubject)
    TextView tvApplySubject;
    @BindView(R.id.tvSchool1)
    EditText tvSchool1;
    @BindView(R.id.tvSchool2)
    EditText tvSchool2;
    @BindView(R.id.tvSchool3)
    EditText tvSchool3;
    @BindView(R.id.tvMajor1)
    TextView tvMajor1;
    @BindView(R.id.tvMajor2)
    TextView tvMajor2;
    @BindView(R.id.tvMajor3)
    TextView tvMajor3;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.llation)
    LinearLayout llation;
    @BindView(R.id.ilBirthday)
    LinearLayout ilBirthday;
    @BindView(R.id.ilSFZ)
    LinearLayout ilSFZ;
    @BindView(R.id.ilAddress)
    LinearLayout ilAddress;
    @BindView(R.id.ilPhone)
    LinearLayout ilPhone;
    @BindView(R.id.ilTestAddress)
    LinearLayout ilTestAddress;
    @BindView(R.id.ilApplySubject)
    LinearLayout ilApplySubject;
    @BindView(R.id.ilSchool1)
    LinearLayout ilSchool1;
    @BindView(R.id.ilSchool2)
    LinearLayout ilSchool2;
    @BindView(R.id.ilSchool3)
    LinearLayout ilSchool3;
    @BindView(R.id.ilMajor1)
    LinearLayout ilMajor1;
    @BindView(R.id.ilMajor2)
    LinearLayout ilMajor2;
    @BindView(R.id.ilMajor3)
    LinearLayout ilMajor3;
    @BindView(R.id.ilTeacher)
    LinearLayout ilTeacher;
    @BindView(R.id.llApplyGrade)
    LinearLayout llApplyGrade;
    @BindView(R.id.llEducationLevel)
    LinearLayout llEducationLevel;
    @BindView(R.id.ilName)
    LinearLayout ilName;
    @BindView(R.id.ilApplyType)
    LinearLayout ilApplyType;
    @BindView(R.id.tvMajorTitle2)
    TextView tvMajorTitle2;
    @BindView(R.id.tvSchoolTitle2)
    TextView tvSchoolTitle2;
    @BindView(R.id.tvMajorTitle3)
    TextView tvMajorTitle3;
    @BindView(R.id.tvSchoolTitle3)
    TextView tvSchoolTitle3;
    @BindView(R.id.rbEducationLevel)
    RadioGroup rbEducationLevel;
    @BindView(R.id.rbApplyGrade)
    RadioGroup rbApplyGrade;
    @BindView(R.id.rbBK)
    RadioButton rbBK;
    @BindView(R.id.rbZK)
    RadioButton rbZK;
    @BindView(R.id.rbZZ)
    RadioButton rbZZ;
    @BindView(R.id.rbGZ)
    RadioButton rbGZ;
    @BindView(R.id.rbGQZ)
    RadioButton rbGQZ;
    @BindView(R.id.rbGQB)
    RadioButton rbGQB;
    @BindView(R.id.rbZSB)
    RadioButton rbZSB;
    /**
     * Education label last chosen, one of 本科, 专科, 中专 or 高中; setSignUpType calls equals on it, so
     * it must be set before that method runs.
     */
    private String oldEducation;
    /**
     * Built only when the test-address list arrives, and null until then.
     */
    private AddressPickTask addressPickTask;
    private UserService userService;
    /**
     * The record being edited: loaded in onEnrollDetails, changed by every picker, sent by the
     * commit button.
     */
    private EditSignUpResult submitSignUpResult;
    /**
     * Id of the chosen category; starts from the loaded record and is reset to 0 by clearALlData.
     */
    private int keBieId;
    /**
     * Latest school search result; its order matches schoolName and the popup rows, so a row
     * position indexes both.
     */
    private List<SchoolMajorResult> schoolList;
    /**
     * Majors of the school picked in slot 1; zhuanye2 and zhuanye3 do the same for slots 2 and 3.
     */
    private List<SchoolMajorResult> zhuanye1;
    private List<SchoolMajorResult> zhuanye2;
    private List<SchoolMajorResult> zhuanye3;
    /**
     * Category list for the current level, in the same order as majorNameList, so one dialog index
     * picks from both.
     */
    private List<SchoolMajorResult> majorList = new ArrayList<>();
    private ArrayList<String> majorNameList;
    private ArrayList<String> schoolName;
    /**
     * The adapter and popup are created on the first chooseSchool call and reused afterwards.
     */
    private BMChooseSchoolAdapter bmChooseSchoolAdapter;
    private PopupWindow chooseSchoolPop;
    /**
     * Trimmed text of the last school field that triggered a search; it is at least four
     * characters long.
     */
    private String input;
    /**
     * Slot, 1 to 3, that the current search or major pick targets; set before getEnrollSchool or
     * chooseZY and read again when a popup row or dialog item is clicked.
     */
    private int schoolIdx;
    /**
     * True until clearEnrollSchoolData first runs. While it is true the clear methods skip their
     * clearing, so the level tick made during loading keeps the loaded category, schools and
     * majors.
     */
    private boolean isFirst = true;
    /**
     * -1 means no level; 0, 1 and 2 match rbGQZ, rbZSB and rbGQB.
     */
    private int level = -1;
    // The server's flag for level 1 (1 allows it), kept for the education listener.
    private int zsbLevel = 1;
    /**
     * Id of the school picked in each slot; 0 means none, and a major tap on that slot is then
     * refused.
     */
    private int schoolId1;
    private int schoolId2;
    private int schoolId3;
    /**
     * Name of the school picked in each slot, as shown in the popup.
     */
    private String chooseSchoolName1;
    private String chooseSchoolName2;
    private String chooseSchoolName3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_student_info;
    }

    /**
     * Starts the requests whose replies come back through the callback methods below, then wires
     * the radio groups and school fields. enrollDetails takes this activity as its callback
     * directly; the other requests use callbacks registered by setters.
     */
    @Override
    protected void initDataAndView() {
        setToolbarTitle("报名信息");
        userService = new UserService();
        // The record id comes from the stored user's enrollment.
        userService.enrollDetails(UserInfo.getUserInfo().getEnroll().getId(), this);
        userService.setOnTestAddressCallback(this);
        userService.getTestAddress();
        userService.setOnSchoolMajorCallback(this);
        userService.setOnGetCanChooseLevelCallback(this);
        userService.getCanChooseLevel(UserInfo.getUserInfo().getPhone(), UserInfo.getUserInfo().getEnroll().getId());
        // Each education choice stores its label in oldEducation and in the record, then
        // re-derives the exam type label.
        rbEducationLevel.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbBK:
                    oldEducation = "本科";
                    submitSignUpResult.setEduLevel("本科");
                    rbZSB.setEnabled(zsbLevel == 1);
                    break;
                case R.id.rbZK:
                    oldEducation = "专科";
                    submitSignUpResult.setEduLevel("专科");
                    rbZSB.setEnabled(zsbLevel == 1);
                    break;
                case R.id.rbZZ:
                    oldEducation = "中专";
                    submitSignUpResult.setEduLevel("中专");
                    // 中专 and 高中 cannot apply at level 1, so rbZSB is switched off and unchecked.
                    // 本科 and 专科 switch it back on where the server allows level 1.
                    rbZSB.setEnabled(false);
                    if (rbZSB.isChecked())
                        rbApplyGrade.clearCheck();
                    break;
                case R.id.rbGZ:
                    oldEducation = "高中";
                    submitSignUpResult.setEduLevel("高中");
                    rbZSB.setEnabled(false);
                    if (rbZSB.isChecked())
                        rbApplyGrade.clearCheck();
                    break;
            }
            setSignUpType();
        });
        // Each level choice stores the level in the field and in the record, then requests that
        // level's categories. After loading, that request first clears the category, schools and
        // majors.
        rbApplyGrade.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbGQZ:
                    level = 0;
                    submitSignUpResult.setLevel(0);
                    getEnrollCategory();
                    break;
                case R.id.rbGQB:
                    level = 2;
                    submitSignUpResult.setLevel(2);
                    getEnrollCategory();
                    break;
                case R.id.rbZSB:
                    level = 1;
                    submitSignUpResult.setLevel(1);
                    getEnrollCategory();
                    break;
                default:
                    // clearCheck leaves no level chosen.
                    level = -1;
                    submitSignUpResult.setLevel(-1);
                    break;
            }
            // Also runs when no level is chosen: with level -1 the label becomes 统一考试 and slots 2
            // and 3 are enabled again.
            setSignUpType();
        });
        initYuanXiaoInput();
    }

    /**
     * Turns each school field into a search box. Focus sets that slot's needSearch flag. A text
     * change made while the flag is set, with at least four characters after trimming, starts a
     * search for that slot; shorter text hides the popup. Text set while the flag is false starts
     * no search.
     */
    private void initYuanXiaoInput() {
        tvSchool1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                needSearch1 = hasFocus;
            }
        });
        tvSchool1.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (needSearch1) {
                    String trim = tvSchool1.getText().toString().trim();
                    // Example: two characters typed into slot 1 only dismiss the popup, while four
                    // characters set input and schoolIdx to 1 and send a search.
                    if (!TextUtils.isEmpty(trim) && trim.length() >= 4) {
                        // input and schoolIdx are shared by all three fields, so the field edited
                        // last decides the search.
                        input = trim;
                        schoolIdx = 1;
                        getEnrollSchool();
                    } else {
                        if (chooseSchoolPop != null && chooseSchoolPop.isShowing())
                            chooseSchoolPop.dismiss();
                    }
                }
            }
        });
        // Slots 2 and 3 repeat slot 1's logic, each with its own flag and index.
        tvSchool2.setOnFocusChangeListener((v, hasFocus) -> {
            needSearch2 = hasFocus;
        });
        tvSchool2.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (needSearch2) {
                    String trim = tvSchool2.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim) && trim.length() >= 4) {
                        input = trim;
                        schoolIdx = 2;
                        getEnrollSchool();
                    } else {
                        if (chooseSchoolPop != null && chooseSchoolPop.isShowing())
                            chooseSchoolPop.dismiss();
                    }
                }
            }
        });
        tvSchool3.setOnFocusChangeListener((v, hasFocus) -> {
            needSearch3 = hasFocus;
        });
        tvSchool3.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (needSearch3) {
                    String trim = tvSchool3.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim) && trim.length() >= 4) {
                        input = trim;
                        schoolIdx = 3;
                        getEnrollSchool();
                    } else {
                        if (chooseSchoolPop != null && chooseSchoolPop.isShowing())
                            chooseSchoolPop.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Derives the exam type label from oldEducation and level. 专科 with level 0, or 本科 with level 1
     * or 2, gives 二学历免试. Any other pair gives 统一考试: for example 本科 with level 0, or 高中 with level
     * 2.
     */
    public void setSignUpType() {
        if (oldEducation.equals("专科") && level == 0) {
            tvApplyType.setText("二学历免试");
        } else if (oldEducation.equals("本科") && (level == 1 || level == 2)) {
            tvApplyType.setText("二学历免试");
        } else {
            tvApplyType.setText("统一考试");
        }
        // Level 1 allows only the first school and major. Slots 2 and 3 are greyed and disabled,
        // but their values stay as they are.
        if (level == 1) {
            tvMajorTitle3.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));
            tvSchoolTitle3.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));
            tvMajorTitle2.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));
            tvSchoolTitle2.setTextColor(getResources().getColor(R.color.colorSecondTextBlack));
            ilMajor2.setEnabled(false);
            ilMajor3.setEnabled(false);
            ilSchool2.setEnabled(false);
            ilSchool3.setEnabled(false);
            tvSchool2.setEnabled(false);
            tvSchool3.setEnabled(false);
        } else {
            tvMajorTitle3.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));
            tvSchoolTitle3.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));
            tvMajorTitle2.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));
            tvSchoolTitle2.setTextColor(getResources().getColor(R.color.colorFirstTextBlack));
            ilMajor2.setEnabled(true);
            ilMajor3.setEnabled(true);
            ilSchool2.setEnabled(true);
            ilSchool3.setEnabled(true);
            tvSchool2.setEnabled(true);
            tvSchool3.setEnabled(true);
        }
    }

    /**
     * Clears everything that depends on the level, then asks UserService for the categories of the
     * current level.
     */
    public void getEnrollCategory() {
        clearALlData();
        userService.getEnrollCategory(level);
    }

    /**
     * Sends a school search for slot schoolIdx using the current category id, level and typed
     * text. After loading, it first drops that slot's major, because the major belongs to the
     * school that is about to be replaced.
     */
    public void getEnrollSchool() {
        if (!isFirst) {
            clearZYData();
        }
        userService.getEnrollSchool(keBieId, level, schoolIdx, input);
    }

    /**
     * Blanks the major name and sets the major id to 0 for the slot in schoolIdx only; any other
     * index changes nothing.
     */
    private void clearZYData() {
        switch (schoolIdx) {
            case 1:
                tvMajor1.setText("");
                submitSignUpResult.setMajor1("");
                submitSignUpResult.setMajorId1(0);
                break;
            case 2:
                tvMajor2.setText("");
                submitSignUpResult.setMajor2("");
                submitSignUpResult.setMajorId2(0);
                break;
            case 3:
                tvMajor3.setText("");
                submitSignUpResult.setMajor3("");
                submitSignUpResult.setMajorId3(0);
                break;
        }
    }

    /**
     * After the first load, drops the category text and id and empties both category lists, so
     * chooseMajor shows no items until a new list arrives. It always goes on to
     * clearEnrollSchoolData, which is where isFirst turns false.
     */
    public void clearALlData() {
        if (!isFirst) {
            tvApplySubject.setText("");
            submitSignUpResult.setCategory("");
            submitSignUpResult.setCategoryId(0);
            keBieId = 0;
            majorList = new ArrayList<>();
            majorNameList = new ArrayList<>();
        }
        clearEnrollSchoolData();
    }

    /**
     * After the first load, resets all three slots: major lists, school ids set to 0, field texts
     * and record values. Emptying a focused school field runs its watcher, but empty text only
     * hides the popup.
     */
    public void clearEnrollSchoolData() {
        if (!isFirst) {
            schoolList = new ArrayList<>();
            zhuanye1 = new ArrayList<>();
            zhuanye2 = new ArrayList<>();
            zhuanye3 = new ArrayList<>();
            schoolId1 = 0;
            schoolId2 = 0;
            schoolId3 = 0;
            tvSchool1.setText("");
            tvMajor1.setText("");
            tvSchool2.setText("");
            tvMajor2.setText("");
            tvSchool3.setText("");
            tvMajor3.setText("");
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
        // Set on every call, so only the first call, made during loading, skips the clearing.
        isFirst = false;
    }

    /**
     * Handles taps on the bound rows and on the commit button.
     */
    @OnClick({R.id.ilApplySubject, R.id.ilSchool1, R.id.ilMajor1, R.id.ilSchool2, R.id.ilMajor2, R.id.ilSchool3,
            R.id.ilMajor3, R.id.tvCommit, R.id.ilTestAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ilTestAddress:
                // No picker before the test-address reply has come: a tap asks for it again.
                if (addressPickTask == null) {
                    userService.getTestAddress();
                    break;
                }
                addressPickTask.show();
                break;
            case R.id.ilApplySubject:
                chooseMajor();
                break;
            // A major can be picked only in a slot that has a school; the clear methods use id 0
            // to mean none.
            case R.id.ilMajor1:
                if (schoolId1 == 0) {
                    T.show("请先选择学校");
                    return;
                }
                schoolIdx = 1;
                chooseZY();
                break;
            case R.id.ilMajor2:
                if (schoolId2 == 0) {
                    T.show("请先选择学校");
                    return;
                }
                schoolIdx = 2;
                chooseZY();
                break;
            case R.id.ilMajor3:
                if (schoolId3 == 0) {
                    T.show("请先选择学校");
                    return;
                }
                schoolIdx = 3;
                chooseZY();
                break;
            // Logs the record as JSON and sends it as it stands; onEnrollEdit handles the success
            // reply.
            case R.id.tvCommit:
                L.json(submitSignUpResult);
                userService.enrollEdit(submitSignUpResult, this);
                break;
        }
    }

    // 选择科别
    public void chooseMajor() {
        // A level of -1 in the record means no application level has been picked yet.
        if (submitSignUpResult.getLevel() == -1) {
            T.show("请先选择报考层次");
        } else {
            new AlertDialog.Builder(this)
                    .setItems(majorNameList.toArray(new String[majorNameList.size()]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SchoolMajorResult schoolMajorResult = majorList.get(which);
                            // A new category voids the schools and majors picked under the old one.
                            if (keBieId != schoolMajorResult.getId())
                                clearEnrollSchoolData();
                            keBieId = schoolMajorResult.getId();
                            tvApplySubject.setText(majorNameList.get(which));
                            submitSignUpResult.setCategory(majorNameList.get(which));
                            submitSignUpResult.setCategoryId(keBieId);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Majors behind the open major dialog. Its click handler reads this field when clicked, so a
     * later chooseZY call replaces the list an older dialog would index.
     */
    List<SchoolMajorResult> list = new ArrayList<>();

    /**
     * Each flag is true while its school field has focus. chooseSchool clears it before writing
     * the picked name, so that text does not start another search.
     */
    private boolean needSearch1 = false;
    private boolean needSearch2 = false;
    private boolean needSearch3 = false;

    // 选择学校
    public void chooseSchool() {
        // The category list must be loaded; an empty majorList means it has not arrived yet or was
        // cleared.
        if (majorList == null || majorList.size() == 0) {
            T.show("请先选择科别");
            return;
        }
        // Rebuilds the row names from schoolList so popup positions match list indexes.
        schoolName = new ArrayList<>();
        for (SchoolMajorResult schoolResult : schoolList) {
            schoolName.add(schoolResult.getName());
        }

        // The popup, list and click handler are built once; later calls only swap in new names.
        // The handler reads schoolList, schoolName and schoolIdx from fields at click time, so it
        // uses the latest search.
        if (chooseSchoolPop == null) {
            View view = LayoutInflater.from(ChangeStudentInfoActivity.this).inflate(R.layout.layout_bm_choose_school, null);
            // Full screen width and 200dp tall.
            chooseSchoolPop = PopUtil.getPop(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(200));
            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new MyLinearLayoutManager(ChangeStudentInfoActivity.this, LinearLayoutManager.VERTICAL, false));
            bmChooseSchoolAdapter = new BMChooseSchoolAdapter(R.layout.item_bm_choose_school, schoolName);
            recyclerview.setAdapter(bmChooseSchoolAdapter);
            bmChooseSchoolAdapter.setOnItemClickListener((adapter, view1, position) -> {
                SchoolMajorResult schoolMajorResult = schoolList.get(position);
                switch (schoolIdx) {
                    case 1:
                        zhuanye1 = schoolMajorResult.getMajorList();
                        schoolId1 = schoolMajorResult.getId();
                        chooseSchoolName1 = schoolName.get(position);
                        // Cleared before setText so the written name does not start a new search.
                        needSearch1 = false;
                        tvSchool1.setText(chooseSchoolName1);
                        tvSchool1.clearFocus();
                        break;
                    case 2:
                        zhuanye2 = schoolMajorResult.getMajorList();
                        schoolId2 = schoolMajorResult.getId();
                        chooseSchoolName2 = schoolName.get(position);
                        needSearch2 = false;
                        tvSchool2.setText(chooseSchoolName2);
                        tvSchool2.clearFocus();
                        break;
                    case 3:
                        zhuanye3 = schoolMajorResult.getMajorList();
                        schoolId3 = schoolMajorResult.getId();
                        chooseSchoolName3 = schoolName.get(position);
                        needSearch3 = false;
                        tvSchool3.setText(chooseSchoolName3);
                        tvSchool3.clearFocus();
                        break;
                }
                chooseSchoolPop.dismiss();
                // After the record takes the school, the major dialog opens straight away for the
                // same slot.
                setSchoolId(schoolIdx, schoolName.get(position), schoolMajorResult.getId());
                chooseZY();
            });
        }
        bmChooseSchoolAdapter.setNewData(schoolName);
        // The popup is placed so its bottom meets the field's top: y is the field's screen top
        // minus 200dp. For example, a field at 900px on a density-3 screen gives 900 − 600 =
        // 300px.
        if (!chooseSchoolPop.isShowing()) {
            int[] location = new int[2];
            switch (schoolIdx) {
                case 1:
                    tvSchool1.getLocationOnScreen(location);
                    chooseSchoolPop.showAtLocation(tvSchool1, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtil.dp2px(200));
                    break;
                case 2:
                    tvSchool2.getLocationOnScreen(location);
                    chooseSchoolPop.showAtLocation(tvSchool2, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtil.dp2px(200));
                    break;
                case 3:
                    tvSchool3.getLocationOnScreen(location);
                    chooseSchoolPop.showAtLocation(tvSchool3, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtil.dp2px(200));
                    break;
            }
        }
    }

    //选择专业
    public void chooseZY() {
        // Takes the major list of the slot in schoolIdx; with any other index the previous list
        // stays.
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
        final List<String> zhuanYeName = new ArrayList<>();
        for (SchoolMajorResult schoolResult : list) {
            zhuanYeName.add(schoolResult.getName());
        }
        // The chosen major goes to the slot's text field, and through setZyId its name and id go
        // into the record.
        new AlertDialog.Builder(this).setItems(zhuanYeName.toArray(new String[zhuanYeName.size()]), (dialog1, which) -> {
            int zyId = list.get(which).getId();
            switch (schoolIdx) {
                case 1:
                    tvMajor1.setText(zhuanYeName.get(which));
                    break;
                case 2:
                    tvMajor2.setText(zhuanYeName.get(which));
                    break;
                case 3:
                    tvMajor3.setText(zhuanYeName.get(which));
                    break;
            }
            setZyId(schoolIdx, zhuanYeName.get(which), zyId);
        }).show();
    }

    /**
     * Writes a school name and id into record slot 1, 2 or 3; any other number changes nothing.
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
     * Writes a major name and id into record slot 1, 2 or 3; any other number changes nothing.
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
     * Keeps the loaded record as the object later edits write to, and fills the form. Ticking
     * radio buttons here fires the listeners above. The education tick runs setSignUpType while
     * level still holds its earlier value. The level tick calls getEnrollCategory, which, with
     * isFirst still true, keeps the loaded data and only flips isFirst.
     */
    @Override
    public void onEnrollDetails(EditSignUpResult submitSignUpResult) {
        this.submitSignUpResult = submitSignUpResult;
        // Seeded from the record, so a school search can run without picking the category again.
        keBieId = submitSignUpResult.getCategoryId();
        etName.setText(submitSignUpResult.getName());
        etGender.setText(submitSignUpResult.getSex());
        etNation.setText(submitSignUpResult.getNation());
        etBirthday.setText(submitSignUpResult.getBornDate());
        etSFZCode.setText(submitSignUpResult.getIdcardNo());
        etAddress.setText(submitSignUpResult.getAddress());
        etPhone.setText(submitSignUpResult.getPhone());
        tvApplyType.setText(submitSignUpResult.getExamType());
        tvTestAddress.setText(submitSignUpResult.getPlace());
        tvApplySubject.setText(submitSignUpResult.getCategory());
        tvSchool1.setText(submitSignUpResult.getSchool1());
        tvSchool2.setText(submitSignUpResult.getSchool2());
        tvSchool3.setText(submitSignUpResult.getSchool3());
        tvMajor1.setText(submitSignUpResult.getMajor1());
        tvMajor2.setText(submitSignUpResult.getMajor2());
        tvMajor3.setText(submitSignUpResult.getMajor3());
        tvTeacher.setText(submitSignUpResult.getTeacher());
        String eduLevel = submitSignUpResult.getEduLevel();
        // A label outside these four ticks nothing and leaves oldEducation as it was.
        switch (eduLevel) {
            case "本科":
                oldEducation = "本科";
                rbBK.setChecked(true);
                break;
            case "专科":
                oldEducation = "专科";
                rbZK.setChecked(true);
                break;
            case "中专":
                oldEducation = "中专";
                rbZZ.setChecked(true);
                break;
            case "高中":
                oldEducation = "高中";
                rbGZ.setChecked(true);
                break;
        }
        level = submitSignUpResult.getLevel();
        // Ticking a button fires the level listener, which sets level and the record's level again
        // and requests categories. Any other value ticks nothing.
        switch (level) {
            case 0:
                level = 0;
                rbGQZ.setChecked(true);
                break;
            case 1:
                level = 1;
                rbZSB.setChecked(true);
                break;
            case 2:
                level = 2;
                rbGQB.setChecked(true);
                break;
        }
        // Runs again with both values loaded, so the label and slot states match the record; the
        // exam type read from the record is replaced by the derived one.
        setSignUpType();
    }

    /**
     * Shows the base activity's loading dialog when the service reports that a request has
     * started.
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
     * Builds the test-address picker from the returned tree, handed over as JSON, and keeps it for
     * ilTestAddress taps. A null list leaves any earlier picker in place.
     */
    @Override
    public void onTestAddressSuccess(List<AddressResult> addressResultList) {
        if (addressResultList != null) {
            addressPickTask = new AddressPickTask(this, R.string.choose_test_address);
            addressPickTask.setCityJsonStr(JsonParser.toJson(addressResultList));
            addressPickTask.setCallback(new AddressPickTask.Callback() {
                @Override
                public void onAddressInitFailed() {

                }

                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // The place is the three area names joined without spaces. placeId is the
                    // county's area id parsed as an int, which throws NumberFormatException if the
                    // id is not numeric.
                    tvTestAddress.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    submitSignUpResult.setPlace(tvTestAddress.getText().toString());
                    submitSignUpResult.setPlaceId(Integer.valueOf(county.getAreaId()));
                }
            });
            // Passes the first province and its first city, so the list needs at least one
            // province that has at least one city.
            addressPickTask.execute(addressResultList.get(0).getAreaName(),
                    addressResultList.get(0).getCities().get(0).getAreaName());
        }
    }

    /**
     * Handles both list replies. Type -1 is stored as the category list, with names kept in the
     * same order. Type 1 is stored as school search results, which open the school popup at once.
     * Other types and null lists are ignored.
     */
    @Override
    public void onSchoolMajorSuccess(int type, List<SchoolMajorResult> schoolMajorResultList) {
        if (schoolMajorResultList != null) {
            if (type == -1) {
                majorList = schoolMajorResultList;
                majorNameList = new ArrayList<>();
                for (SchoolMajorResult schoolMajorResult : schoolMajorResultList) {
                    majorNameList.add(schoolMajorResult.getName());
                }
            } else if (1 == type) {
                submitSignUpResult.setLevel(level);
                schoolList = new ArrayList<>();
                schoolList = schoolMajorResultList;
                chooseSchool();
            }
        }
    }

    /**
     * After a successful save, returns RESULT_OK to the calling screen and closes.
     */
    @Override
    public void onEnrollEdit() {
        T.show("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Entries 0, 1 and 2 carry the flags for levels 0, 1 and 2, and a flag of 1 enables the
     * matching button, so the list needs at least three entries.
     */
    @Override
    public void onGetCanChooseLevel(List<CourseTypeResult> canChooseLevel) {
        if (canChooseLevel != null) {
            int gqzLevel = canChooseLevel.get(0).getFlag();
            zsbLevel = canChooseLevel.get(1).getFlag();
            int gqbLevel = canChooseLevel.get(2).getFlag();
            rbGQZ.setEnabled(gqzLevel == 1);
            // 中专 and 高中 keep level 1 off whatever the flag.
            rbZSB.setEnabled(zsbLevel == 1 && !rbZZ.isChecked() && !rbGZ.isChecked());
            rbGQB.setEnabled(gqbLevel == 1);

        }
    }
}
