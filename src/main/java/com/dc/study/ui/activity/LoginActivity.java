/*
 * Handles sign-in: checks the phone/ID and password fields, sends them to UserService together
 * with the stored push registration ID, and routes the user according to the returned UserInfo.
 * initDataAndView has to run before any login click, because it creates the UserService and
 * registers this activity as its login callback. That service then drives loading, complete and
 * onLoginSuccess. The screen also toggles password visibility, opens the camera-gated registration
 * scanner, and closes itself when a SignUpSuccessEvent arrives.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.event.SignUpSuccessEvent;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseFullActivity;
import com.dc.study.ui.widget.dialog.ShowDialog;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseFullActivity implements UserCallback.OnLoginCallback {

    private static final int FORGET_PWD = 0x27;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.ivIsShowPwd)
    ImageView ivIsShowPwd;

    private UserService userService;
    private PermissionsUtils permissionsUtils;
    /**
     * False while the password is masked. The eye click reads it to choose the next mode and then
     * flips it.
     */
    private boolean eyeOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initDataAndView() {
        // login() depends on both the service and its callback being set here, because login
        // results come back only through this activity's loading, complete and onLoginSuccess
        // methods.
        userService = new UserService();
        userService.setOnLoginCallback(this);
        permissionsUtils = new PermissionsUtils(this);
    }

    @OnClick({R.id.btnLogin, R.id.ivBack, R.id.ivIsShowPwd, R.id.tvForgetPwd,R.id.tvRegister})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.ivIsShowPwd:
                // When the password is masked, it switches to plain text with the open-eye icon;
                // otherwise it masks the text again with the closed-eye icon. eyeOpen flips after
                // either branch.
                if (!eyeOpen) {
                    ivIsShowPwd.setImageResource(R.drawable.ic_eye_open);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivIsShowPwd.setImageResource(R.drawable.ic_eye_close);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                eyeOpen = !eyeOpen;
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of any typed password. An empty field is skipped because there is no text to
                // select to.
                CharSequence text = etPwd.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    etPwd.setSelection(text.length());
                }
                break;
            case R.id.tvForgetPwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tvRegister:
                // Registration needs the camera. ScanActivity opens with from=register only from
                // allAllow, the helper's callback for when all requested permissions are allowed.
                RxPermissionsCallbackUtil rxPermissionCallback = new RxPermissionsCallbackUtil(this,"") {
                    @Override
                    public void allAllow() {
                        Intent intent = new Intent(LoginActivity.this,ScanActivity.class);
                        intent.putExtra("from","register");
                        LoginActivity.this.startActivity(intent);
                    }
                };
                permissionsUtils.getCameraPermission(rxPermissionCallback);
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty. The phone check
        // comes first, so when both fields are empty only the phone prompt appears.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (isEmpty(phone)) {
            T.show("请输入手机号/身份证号");
        } else {
            if (isEmpty(pwd)) {
                T.show("请输入密码");
            } else {
                // This is the value MainActivity.initTabHost stores under the same key. If that
                // has not run yet, registerId is whatever SP returns for a missing key.
                String registerId = SP.getString("JPushRegisterId");
                userService.login(phone, pwd, registerId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void onLoginSuccess(UserInfo userInfo) {
        T.show("登录成功");
        // Status 0 sends the user to SignUpActivity to bind first, and alertType is not checked.
        // Otherwise alertType picks the next step: 1 offers phone binding, 2 offers changing the
        // default password, and any other value goes straight to the main screen.
        int stuConfirmStatus = userInfo.getStuConfirmStatus();
        if (stuConfirmStatus == 0) {//需要绑定
            Intent intentSignUp = new Intent(this, SignUpActivity.class);
            intentSignUp.putExtra("from", "studentBindPhone");
            startActivity(intentSignUp);
            finish();
        }else{
            int alertType = userInfo.getAlertType();
            if(alertType==1){
                ShowDialog.showMsgDialog(this, "绑定手机号",
                        "是否去绑定手机号", "取消", "确定", new ShowDialog.OnPositiveCallback() {
                            @Override
                            public void onPositiveSuccess() {
                                MyApp.instance.removeAllActivity();
                                ChangePhoneActivity.startChangePhoneActivity(LoginActivity.this,ChangePhoneActivity.bindPhone);
                                finish();
                            }
                        }, new ShowDialog.OnNegativeCallback() {
                            @Override
                            public void onNegativeSuccess() {
                                // Declining either prompt still finishes login through jumpMain.
                                jumpMain();
                            }
                        });
            }else if(alertType==2){
                ShowDialog.showMsgDialog(this, "修改密码",
                        "是否去修改密码", "取消", "确定", new ShowDialog.OnPositiveCallback() {
                            @Override
                            public void onPositiveSuccess() {
                                startActivity(ChangeDefaultPwdActivity.class);
                                finish();
                            }
                        }, new ShowDialog.OnNegativeCallback() {
                            @Override
                            public void onNegativeSuccess() {
                                jumpMain();
                            }
                        });
            }else{
                jumpMain();
            }


        }
    }

    public void jumpMain() {
        // Every path that ends on the main screen goes through here.
        // MyApp.instance.removeAllActivity runs before MainActivity starts, and then this screen
        // finishes.
        MyApp.instance.removeAllActivity();
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected boolean canReceiveEvent() {
        // Returning true marks this activity as an event receiver for the base class.
        // signUpSuccess is its subscriber.
        return true;
    }

    @Subscribe
    public void signUpSuccess(SignUpSuccessEvent signUpSuccessEvent) {
        finish();
    }

}
