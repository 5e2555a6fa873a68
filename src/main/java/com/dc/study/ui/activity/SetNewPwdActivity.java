/*
 * Sets a new password as the last step of a reset, with the phone and the image and SMS codes
 * passed in as launch extras. changePwd checks the two entries and sends these values with the new
 * password through UserService.forgetPwd. On success, changePwdSuccess returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.dc.study.ui.activity;

import android.support.v7.widget.AppCompatButton;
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
import com.welrovio.utilslib.JsonParser;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetNewPwdActivity extends BaseUiActivity implements UserCallback.OnChangePwdCallback {

	@BindView(R.id.tvVerifyPhone)
	TextView tvVerifyPhone;
	@BindView(R.id.etPwd)
	EditText etPwd;
	@BindView(R.id.tvPwd)
	TextView tvPwd;
	@BindView(R.id.etPwdTwo)
	EditText etPwdTwo;
	@BindView(R.id.tvPwdTwo)
	TextView tvPwdTwo;
	@BindView(R.id.btnSetAndLogin)
	AppCompatButton btnSetAndLogin;
	@BindView(R.id.tvWarn)
	TextView tvWarn;
	
	private String phone;
	private String codeKey;
	private String code;
	private String smsCode;
	
	private UserService userService;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_new_pwd;
	}
	
	@Override
	protected void initDataAndView() {
		
		// The extra keys imgCodeKey and imgCode fill codeKey and code, so the caller must use
		// these exact names.
		phone = getIntent().getStringExtra("phone");
		codeKey = getIntent().getStringExtra("imgCodeKey");
		code = getIntent().getStringExtra("imgCode");
		smsCode = getIntent().getStringExtra("smsCode");
		
		userService = new UserService();
		userService.setOnChangePwdCallback(this);
		
	}
	
	@OnClick({R.id.btnSetAndLogin})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.btnSetAndLogin:
				changePwd();
				break;
			default:
				break;
		}
	}
	
	public void changePwd() {
		// Both inputs are trimmed, so leading and trailing spaces do not count toward the length.
		String pwdOne = etPwd.getText().toString().trim();
		String pwdTwo = etPwdTwo.getText().toString().trim();
		// The checks run in order and stop at the first failure: empty first field, empty second
		// field, length, then equality. Example: 12345 and 12345 fail the length check with a
		// toast before equality is tested.
		if (isEmpty(pwdOne)) {
			T.show("请输入密码");
		}else if (isEmpty(pwdTwo)) {
			T.show("再次输入密码");
		}else if (pwdOne.length() < 6 || pwdOne.length() > 12|| pwdTwo.length() < 6 || pwdTwo.length() > 12) {
			T.show("请输入6-12位新密码");
		}else if (!pwdOne.equals(pwdTwo)) {
			// A mismatch shows the inline warning rather than a toast.
			tvWarn.setVisibility(View.VISIBLE);
		}else {
			UserInfo userInfo = new UserInfo();
			userInfo.setCode(smsCode);
			userInfo.setCodeKey(codeKey);
			userInfo.setImgcode(code);
			userInfo.setPassword(pwdOne);
			userInfo.setPhone(phone);
			// The push registration id stored in shared preferences is sent with the request.
			userInfo.setPushid(SP.getString("JPushRegisterId"));
			// The UserInfo is serialized to JSON and posted with a JSON media type.
			RequestBody requestBody =
					FormBody.create(MediaType.parse("application/json"), JsonParser.toJson(userInfo));
			userService.forgetPwd(requestBody);
		}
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
	public void changePwdSuccess() {
		T.show("修改成功");
		// RESULT_OK lets the launching screen react to the completed reset.
		setResult(RESULT_OK);
		finish();
	}
	
	
	
}
