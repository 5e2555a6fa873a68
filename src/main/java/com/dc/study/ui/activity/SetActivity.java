/*
 * Shows the signed-in user's profile from the cached UserInfo along with the app version, and
 * routes taps to phone change, password change, feedback and logout. The phone change screen is
 * started with request code changePhone. onActivityResult then writes the returned number into
 * tvPhone, so the screen updates without reloading the profile. Logout clears the cached user and
 * its stored key before calling the app's exit.
 */
package com.dc.study.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.constant.AppConstant;
import com.dc.study.modle.UserInfo;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.uilib.widget.MyTextView;
import com.welrovio.utilslib.DCImageLoader;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.VersionUtils;

public class SetActivity extends BaseUiActivity {

	@BindView(R.id.clAvatar)
	ConstraintLayout clAvatar;
	@BindView(R.id.tvAvatarTitle)
	TextView tvAvatarTitle;
	@BindView(R.id.ivAvatar)
	ImageView ivAvatar;
	@BindView(R.id.clName)
	ConstraintLayout clName;
	@BindView(R.id.tvNameTitle)
	TextView tvNameTitle;
	@BindView(R.id.tvName)
	TextView tvName;
	@BindView(R.id.clGender)
	ConstraintLayout clGender;
	@BindView(R.id.tvGenderTitle)
	TextView tvGenderTitle;
	@BindView(R.id.tvGender)
	TextView tvGender;
	@BindView(R.id.tvPhoneTitle)
	TextView tvPhoneTitle;
	@BindView(R.id.tvPhone)
	TextView tvPhone;
	@BindView(R.id.clVersion)
	ConstraintLayout clVersion;
	@BindView(R.id.tvVersionTitle)
	TextView tvVersionTitle;
	@BindView(R.id.tvVersion)
	TextView tvVersion;
	@BindView(R.id.llPhone)
	LinearLayout llPhone;
	@BindView(R.id.tvChangePhone)
	MyTextView tvChangePhone;
	@BindView(R.id.tvChangePwd)
	TextView tvChangePwd;
	@BindView(R.id.tvLoginOut)
	TextView tvLoginOut;
	
	private String appVersionCode;
	
	/**
	 * The request code for the phone change screen; onActivityResult compares incoming results
	 * against it.
	 */
	private int changePhone = 1077;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_set;
	}
	
	@Override
	protected void initDataAndView() {
		setToolbarCenterTitle(R.string.set);
		appVersionCode = VersionUtils.getVersionName(MyApp.instance);
		tvVersion.setText(appVersionCode);

		UserInfo userInfo = UserInfo.getUserInfo();

		String headImg = userInfo.getHeadImg();
		DCImageLoader.loadRound(this, headImg, ivAvatar);
		tvName.setText(UserInfo.getUserInfo().getName());
		tvGender.setText(UserInfo.getUserInfo().getSex());
		tvPhone.setText(UserInfo.getUserInfo().getPhone());
		// Overwrites the value set a few lines above, so the version shown carries a v prefix.
		tvVersion.setText("v" + VersionUtils.getVersionName(this));
	}
	
	@OnClick({R.id.tvChangePwd, R.id.clAvatar, R.id.clName, R.id.clGender, R.id.llPhone, R.id.tvFeedback, R.id.tvLoginOut})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.llPhone:
				// Started with changePhone so that its result comes back to onActivityResult.
				ChangePhoneActivity.startChangePhoneActivity(this, ChangePhoneActivity.change_phone,changePhone);
					
				break;
			case R.id.tvChangePwd:
				ChangePhoneActivity.startChangePhoneActivity(this, ChangePhoneActivity.change_pwd_verify_phone);
					
				break;
			case R.id.tvFeedback:
			   FeedbackActivity.startActivity(this, 1);
					break;
			case R.id.tvLoginOut:
				new AlertDialog.Builder(this).setMessage("确定退出登录？")
						.setPositiveButton("确定", (dialog, which) -> {
							dialog.dismiss();
							// The in-memory user is cleared first, then the stored USER_KEY entry
							// is removed, and then MyApp exit is called.
							UserInfo.setUserInfo(null);
							SP.removeAll(AppConstant.USER_KEY);
                            MyApp.instance.exit();
						}).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
					break;
			default:
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			@Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for changePhone updates the view. A RESULT_OK return for this
		// request must carry an Intent holding the phone extra.
		if (resultCode == RESULT_OK) {
			if (requestCode == changePhone) {
				String phone = data.getStringExtra("phone");
				tvPhone.setText(phone);
			}
		}
	}
	

}
