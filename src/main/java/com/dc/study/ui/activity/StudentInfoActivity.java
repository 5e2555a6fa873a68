/*
 * Shows one student's profile, fetched by id, and lets the viewer dial the phone number or open a
 * chat with the student or either teacher. initDataAndView reads the id from the launching intent,
 * registers this activity as the UserService callback and then sends the request.
 * onUserInfoSuccess fills the views, stores the profile and teacher names, and picks which contact
 * rows are visible from the viewer's role and the student's status. click depends on that stored
 * profile for every row except dialing.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.DCImageLoader;

public class StudentInfoActivity extends BaseUiActivity implements UserCallback.OnUserInfoCallback {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvStudyNo)
    TextView tvStudyNo;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.tvIdNo)
    TextView tvIdNo;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvKeBie)
    TextView tvKeBie;
    @BindView(R.id.tvXingShi)
    TextView tvXingShi;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.viewTeacherOne)
    LinearLayout viewTeacherOne;
    @BindView(R.id.viewTeacherTwo)
    LinearLayout viewTeacherTwo;
    @BindView(R.id.viewLineTeacherOne)
    View viewLineTeacherOne;
    @BindView(R.id.viewLineTeacherTwo)
    View viewLineTeacherTwo;
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;
    @BindView(R.id.tvTeacherTwo)
    TextView tvTeacherTwo;

    @BindView(R.id.viewTakePhone)
    LinearLayout viewTakePhone;
    @BindView(R.id.viewSendMsg)
    LinearLayout viewSendMsg;

    private UserService userService;
    /**
     * Id extra from the launching intent, passed unchanged to the profile request.
     */
    private String userId;
    /**
     * Copied from the profile in onUserInfoSuccess and null until then; used for the teacher row
     * labels and as the chat titles.
     */
    private String teachNameOne;
    private String teachNameTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_info;
    }

    @Override
    protected void initDataAndView() {
        userId = getIntent().getStringExtra("id");
        userService = new UserService();
        // The callback is set before the request is sent so the reply has a receiver.
        userService.setOnUserInfoCallback(this);
        getUserInfoMsg();
    }

    @Override
    public void loading() {

    }

    @Override
    public void complete() {

    }

    public void getUserInfoMsg(){
        userService.getStudentInfo(userId);
    }

    @OnClick({R.id.viewTakePhone,R.id.viewSendMsg,R.id.viewTeacherOne,R.id.viewTeacherTwo})
    public void click(View view){
        // The chat rows need the profile; before its reply only the dial row works.
        if (userInfo == null && view.getId() != R.id.viewTakePhone) {
            return;
        }
        switch (view.getId()){
            case R.id.viewTakePhone:
                // Dials whatever tvPhone currently shows, which is the fetched phone once the
                // profile has arrived.
                callPhone(tvPhone.getText().toString());
                break;
            case R.id.viewSendMsg:
                // The level is passed as text, so level 1 becomes "1"; the teacher rows pass null
                // in that position.
                ChatActivity.startChatActivity(this,userInfo.getId(),userInfo.getName(),""+userInfo.getLevel());
                break;
            case R.id.viewTeacherOne:
                ChatActivity.startChatActivity(this,userInfo.getTeacherId1(),teachNameOne,null);
                break;
            case R.id.viewTeacherTwo:
                ChatActivity.startChatActivity(this,userInfo.getTeacherId2(),teachNameTwo,null);
                break;
        }
    }

    public void callPhone(String phoneNum){
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    private int role;


    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        this.userInfo = userInfo;
        DCImageLoader.load(this,userInfo.getHeadImg(),ivHead);
        tvName.setText(userInfo.getName());
        tvPhone.setText(userInfo.getPhone());
        tvLevel.setText(getLevel(userInfo.getLevel()));
        tvSex.setText(userInfo.getSex());
        tvStudyNo.setText(userInfo.getSno());
        tvNation.setText(userInfo.getNation());
        tvIdNo.setText(userInfo.getIdcardNo());
        tvSchool.setText(userInfo.getSchool());
        tvKeBie.setText(userInfo.getCategory());
        tvXingShi.setText(userInfo.getStudyForm());
        tvClass.setText(userInfo.getClasses());
        teachNameOne = userInfo.getTeacher1();
        teachNameTwo = userInfo.getTeacher2();

        // The role comes from UserInfo.getUserInfo(), not from the fetched student profile; any
        // role other than 1, 2 or 3 leaves row visibility as it was.
        role = UserInfo.getUserInfo().getRole();
        int status = userInfo.getStatus();
        switch (role){
            case 1:
                // Only status 1 shows the second teacher row: role 3 with status 0 hides the
                // send-message row and the second teacher row but keeps the first.
                setTeacher(true,status == 1);
                break;
            case 2:
                setTeacher(true,status == 1);
                break;
            case 3:
                viewSendMsg.setVisibility(View.GONE);
                setTeacher(true,status == 1);
                break;
        }
    }
    /**
     * Also writes the teacher names into their rows, so it must run after teachNameOne and
     * teachNameTwo are set.
     */
    public void setTeacher(boolean teacherOne, boolean teacherTwo){
        viewTeacherOne.setVisibility(teacherOne ? View.VISIBLE : View.GONE);
        viewLineTeacherOne.setVisibility(teacherOne ? View.VISIBLE : View.GONE);
        viewTeacherTwo.setVisibility(teacherTwo ? View.VISIBLE : View.GONE);
        tvTeacher.setText(teachNameOne);
        tvTeacherTwo.setText(teachNameTwo);
    }

    // Maps the level code to its display label; unknown codes give an empty string
    private String getLevel(int level){
        String levelStr = "";
        switch (level){
            case 0:
                levelStr = "\u9ad8\u8d77\u4e13";
                break;
            case 1:
                levelStr = "\u4e13\u5347\u672c";
                break;
            case 2:
                levelStr = "\u9ad8\u8d77\u672c";
                break;
        }
        return levelStr;
    }
}
