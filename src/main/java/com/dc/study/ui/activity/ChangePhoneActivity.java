/*
 * Collects a phone number, an image captcha and an SMS code, then routes them by launch type:
 * rebinding the user's phone through UserService, passing the codes to ChangePwdActivity for a
 * password change, or binding the phone after login and then opening the password page.
 * UserService is created once in initDataAndView and reports back through the callback methods
 * this activity implements. The captcha fetched at startup fills imgCodeResult, whose code key
 * every later request needs. Sending an SMS and submitting both refuse to go on until that captcha
 * has arrived, and request a new one instead.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.ImgCodeResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.BitmapUtil;
import com.welrovio.utilslib.CountDownUtil;
import com.welrovio.utilslib.T;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseUiActivity implements UserCallback.OnImgCodeCallback, UserCallback.OnSmsCodeCallback, UserCallback.OnBindPhoneCallback, UserCallback.OnLoginBindPhoneSetPwdCallback {

    /**
     * Launch-type values read from the "type" extra. Any value other than change_phone or
     * bindPhone gets the "verify phone" titles, and change() acts only on these three.
     */
    public static final int change_phone = 1107;
    public static final int bindPhone = 1040;
    //验证码和密码跳转分为两类，只验证手机号和去修改密码前两种判断，bindPhone代表绑定手机号逻辑特殊
    public static final int change_pwd_verify_phone = 1113;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etImgCode)
    EditText etImgCode;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.tvGetSmsCode)
    TextView tvGetSmsCode;
    @BindView(R.id.ivImgCode)
    ImageView ivImgCode;
    @BindView(R.id.tvChange)
    TextView tvChange;

    private UserService userService;
    private ImgCodeResult imgCodeResult;
    private int pageType;
    private String phone;

    /**
     * Starts the page without a request code, so the result set in onBindPhone is not delivered to
     * the caller.
     */
    public static void startChangePhoneActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Starts the page for a result; after a successful rebind, onBindPhone returns RESULT_OK with
     * the new number under "phone".
     */
    public static void startChangePhoneActivity(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initDataAndView() {
        // A missing extra falls back to change_phone. Only the captcha, SMS and login-bind
        // callbacks are registered here, because the rebind call passes this activity directly as
        // its callback. Fetching the captcha at once is what fills imgCodeResult before the user
        // submits.
        pageType = getIntent().getIntExtra("type", change_phone);
        userService = new UserService();
        userService.setOnImgCodeCallback(this);
        userService.setOnSmsCodeCallback(this);
        userService.setOnLoginBindPhoneSetPwdCallback(this);
        userService.getImgCode();
        if (pageType == change_phone) {
            //用户中心-换绑手机号
            tvTitle.setText("换绑手机号");
            tvChange.setText("确认绑定");
        } else if (pageType == bindPhone) {
            tvTitle.setText("绑定手机号");
            tvChange.setText("下一步");
        } else {
            tvTitle.setText("验证手机号");
            tvChange.setText("下一步");
        }
    }

    @OnClick({R.id.ivImgCode, R.id.tvGetSmsCode, R.id.tvChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivImgCode:
                //获取图形验证码
                userService.getImgCode();
                break;
            case R.id.tvGetSmsCode:
                //获取短信验证码
                sendSmsCode();
                break;
            case R.id.tvChange:
                change();
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Until the first captcha result arrives there is no code key to send, so this tap only
        // requests a captcha.
        if (imgCodeResult == null) {
            userService.getImgCode();
            return;
        }
        String imgCode = etImgCode.getText().toString().trim();
        if (TextUtils.isEmpty(imgCode)) {
            T.show("请输入图形验证码");
            return;
        }
        // This local variable shadows the field, so sending an SMS does not change the number that
        // onBindPhone later returns.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.show("请输入手机号");
            return;
        }
        userService.getSmsCode(imgCodeResult.getCodeKey(), imgCode, phone);
    }

    /**
     * 换绑手机号
     */
    private void change() {
        if (imgCodeResult == null) {
            userService.getImgCode();
            return;
        }

        String imgCode = etImgCode.getText().toString().trim();
        if (TextUtils.isEmpty(imgCode)) {
            T.show("请输入图形验证码");
            return;
        }
        // Stored in the field because onBindPhone and onLoginBindPhoneSetPwd read it after the
        // asynchronous request returns.
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.show("请输入手机号");
            return;
        }
        String smsCode = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            T.show("请输入短信验证码");
            return;
        }
        // change_pwd_verify_phone sends no request here. The codes go to ChangePwdActivity, which
        // submits them with the new password, and this page closes.
        if (pageType == change_phone) {
            userService.bindphone(smsCode, imgCodeResult.getCodeKey(), imgCode, phone, UserInfo.getUserInfo().getId(),
                    this);
            //修改手机号
        } else if (pageType == change_pwd_verify_phone) {
            ChangePwdActivity.startChangePwdActivity(this, ChangePwdActivity.changePwd,
                    smsCode, imgCodeResult.getCodeKey(), imgCode, phone);
            finish();
            //密码修改
        } else if (pageType == bindPhone) {
            // The map keys are the request parameter names; userId comes from the current UserInfo
            // at submit time.
            Map<String, Object> map = new HashMap<>();
            map.put("code", smsCode);
            map.put("codeKey", imgCodeResult.getCodeKey());
            map.put("imgcode", imgCode);
            map.put("phone", phone);
            map.put("userId", UserInfo.getUserInfo().getId());
            userService.loginBindPhoneSetPwd(map);
        }
    }

    @Override
    public void imgCodeSuccess(ImgCodeResult imgCodeResult) {
        // Each refresh replaces the code key, so a code typed against an older image is sent with
        // the new key.
        this.imgCodeResult = imgCodeResult;
        Bitmap bitmap = BitmapUtil.base64ToBitmap(imgCodeResult.getImgBase64());
        ivImgCode.setImageBitmap(bitmap);
    }

    @Override
    public void smsCodeSuccess() {
        //启动倒计时
        CountDownUtil countDownUtil = new CountDownUtil(60 * 1000, 1000, tvGetSmsCode);
        countDownUtil.start();
    }

    @Override
    public void onBindPhone() {
        // Hands the trimmed phone saved in change() back to the caller, then closes.
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @Override
    public void onLoginBindPhoneSetPwd(String msg) {
        T.show("绑定成功");
        // Reads the SMS and captcha text from the fields again instead of the values checked in
        // change(). Unlike the other branches, this page is not finished here.
        ChangePwdActivity.startChangePwdActivity(this, ChangePwdActivity.bindPhone,
                etSmsCode.getText().toString().trim(),
                imgCodeResult.getCodeKey(),
                etImgCode.getText().toString().trim(),
                phone);
    }
}
