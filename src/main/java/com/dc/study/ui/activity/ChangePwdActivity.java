/*
 * Takes a new password twice and submits it through UserService, together with the verification
 * codes and phone that the launching page passed as extras. initDataAndView copies those extras
 * into fields and registers this activity as the change-password callback. The tap handler
 * validates the input and sends the request, and changePwdSuccess closes the page, first opening
 * MainActivity when launched with bindPhone.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.T;

public class ChangePwdActivity extends BaseUiActivity implements UserCallback.OnChangePwdCallback {

    /**
     * pageType values are sent to UserService.changePwd unchanged; only bindPhone changes what
     * happens on success.
     */
    public static final int changePwd = 38;
    public static final int bindPhone = 39;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etNewPwdAgain)
    EditText etNewPwdAgain;
    @BindView(R.id.tvChange)
    TextView tvChange;

    //除了此接口请求的参数之外的请求参数
    private int pageType;
    private String code;
    private String codeKey;
    private String imgcode;
    private String phone;

    private String password;
    private UserService userService;
    @BindView(R.id.tvPwdTip)
    TextView tvPwdTip;
    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOldPwdTitle)
    TextView tvOldPwdTitle;
    @BindView(R.id.tvNewPwdTitle)
    TextView tvNewPwdTitle;
    @BindView(R.id.tvNewPwdAgainTitle)
    TextView tvNewPwdAgainTitle;


    /**
     * Every argument travels as an extra and is read back in initDataAndView.
     */
    public static void startChangePwdActivity(Activity activity, int pageType, String code, String codeKey, String imgcode, String phone) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("code", code);
        intent.putExtra("codeKey", codeKey);
        intent.putExtra("imgcode", imgcode);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initDataAndView() {
        // A missing pageType becomes 0, which matches neither constant.
        pageType = getIntent().getIntExtra("pageType", 0);
        code = getIntent().getStringExtra("code");
        codeKey = getIntent().getStringExtra("codeKey");
        imgcode = getIntent().getStringExtra("imgcode");
        phone = getIntent().getStringExtra("phone");

        userService = new UserService();
        userService.setOnChangePwdCallback(this);
    }




    @OnClick(R.id.tvChange)
    public void onViewClicked() {
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwdAgain = etNewPwdAgain.getText().toString().trim();

        if (TextUtils.isEmpty(newPwd)) {
            T.show("请输入新密码");
            return;
        }
        // Accepts 6 to 12 characters after trimming. The field's hint is shown as the message, so
        // the layout hint has to describe this rule, and getHint() must not be null.
        if (newPwd.length() < 6 || newPwd.length() > 12) {
            T.show(etNewPwd.getHint().toString());
            return;
        }


        // A mismatch shows tvPwdTip and stops; a match hides it again before the request goes out.
        if (!newPwd.equals(newPwdAgain)) {
            tvPwdTip.setVisibility(View.VISIBLE);
            return;
        }
        tvPwdTip.setVisibility(View.GONE);
        password = newPwd;
        // Sends the codes and phone from the extras unchanged; the current user id is read at
        // submit time.
        userService.changePwd(pageType, code, codeKey, imgcode, password, phone, UserInfo.getUserInfo().getId());
    }

    @Override
    public void changePwdSuccess() {
        T.show("修改成功");
        if (pageType == bindPhone) {
            startActivity(MainActivity.class);
        }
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


}
