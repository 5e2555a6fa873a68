/*
 * Runs the first step of a password reset. On start it fetches a captcha image. Once the phone and
 * captcha are filled in, the user can ask for an SMS code, and btnNext then passes all four values
 * to SetNewPwdActivity. UserService reports back through imgCodeSuccess and smsCodeSuccess. The
 * ImgCodeResult stored by imgCodeSuccess holds the key that both the SMS request and the next
 * screen need; until it arrives, either button only asks for the captcha again. The screen closes
 * when the next screen returns RESULT_OK for request 11111.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.ImgCodeResult;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.BitmapUtil;
import com.welrovio.utilslib.CountDownUtil;
import com.welrovio.utilslib.T;

public class ForgetPwdActivity extends BaseUiActivity implements UserCallback.OnImgCodeCallback, UserCallback.OnSmsCodeCallback {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvVerifyPhone)
    TextView tvVerifyPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvPicCode)
    TextView tvPicCode;
    @BindView(R.id.etPicCode)
    EditText etPicCode;
    @BindView(R.id.ivPicCode)
    ImageView ivPicCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.btnNext)
    AppCompatButton btnNext;
    private UserService userService;
    /**
     * Latest captcha reply, null until imgCodeSuccess runs. Its code key is always sent together
     * with the captcha text the user typed.
     */
    private ImgCodeResult imgCodeResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initDataAndView() {
        // Both callbacks are set on the same UserService before any request that answers through
        // them. The SMS callback is only needed once tvGetCode is tapped.
        userService = new UserService();
        userService.setOnImgCodeCallback(this);
        userService.getImgCode();

        userService.setOnSmsCodeCallback(this);
    }

    @OnClick({R.id.btnNext, R.id.tvGetCode})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                String phone = etPhone.getText().toString().trim();
                String imgCode = etPicCode.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The checks run in field order and stop at the first empty field, so each tap
                // gives one prompt at most.
                if (isEmpty(phone)) {
                    T.show("请输入手机号");
                } else if (isEmpty(imgCode)) {
                    T.show("请输入图形验证码");
                } else if (isEmpty(code)) {
                    T.show("请输入短信验证码");
                } else if (imgCodeResult == null) {
                    // No captcha has come yet: ask for one again.
                    userService.getImgCode();
                } else {
                    // Request code 11111 is matched again in onActivityResult. The captcha key
                    // travels with the typed captcha and SMS code so the next screen gets both
                    // halves of the captcha pair.
                    Intent intent = new Intent(ForgetPwdActivity.this, SetNewPwdActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("imgCodeKey", imgCodeResult.getCodeKey());
                    intent.putExtra("imgCode", imgCode);
                    intent.putExtra("smsCode", code);
                    startActivityForResult(intent, 11111);
                }
                break;
            case R.id.tvGetCode:
                getSmsCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed reset closes this screen; backing out of
        // SetNewPwdActivity returns here with the fields kept.
        if (resultCode == RESULT_OK && requestCode == 11111) {
            finish();
        }
    }

    /**
     * Does the same checks as btnNext but leaves out the SMS field. When they pass, it asks
     * UserService for an SMS using the stored key, the captcha text and the phone, and the reply
     * comes to smsCodeSuccess.
     */
    public void getSmsCode() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etPicCode.getText().toString().trim();
        if (isEmpty(phone)) {
            T.show("请输入手机号");
        } else if (isEmpty(imgCode)) {
            T.show("请输入图形验证码");
        } else if (imgCodeResult == null) {
            userService.getImgCode();
        } else {
            userService.getSmsCode(imgCodeResult.getCodeKey(), imgCode, phone);
        }
    }

    @Override

    public void imgCodeSuccess(ImgCodeResult imgCodeResult) {
        // Replaces any earlier result, so after the captcha is fetched again, later requests send
        // the new key.
        this.imgCodeResult = imgCodeResult;
        String imgBase64 = imgCodeResult.getImgBase64();
        // The image arrives as a Base64 string and is decoded to a Bitmap for ivPicCode.
        Bitmap bitmap = BitmapUtil.base64ToBitmap(imgBase64);
        ivPicCode.setImageBitmap(bitmap);
    }

    @Override
    public void smsCodeSuccess() {
        T.show("发送成功");
        // 60000 ms in 1000 ms steps gives CountDownUtil 60 ticks, run on tvGetCode.
        CountDownUtil countDownUtil = new CountDownUtil(60000L, 1000L, tvGetCode);
        countDownUtil.start();
    }
}
