/*
 * Lets the user set a new password, checks it locally, and sends it with the current user's id to
 * the user service. On success removeAllActivity runs, MainActivity starts and this screen
 * finishes; loading and complete show and hide the progress dialog around the request.
 */
package com.dc.study.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.T;

public class ChangeDefaultPwdActivity extends BaseUiActivity implements
    UserCallback.OnChangePwdCallback {

  @BindView(R.id.etOldPwd)
  EditText etOldPwd;
  @BindView(R.id.etNewPwd)
  EditText etNewPwd;
  @BindView(R.id.etNewPwdAgain)
  EditText etNewPwdAgain;
  @BindView(R.id.tvChange)
  TextView tvChange;
  @BindView(R.id.tvPwdTip)
  TextView tvPwdTip;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvOldPwdTitle)
  TextView tvOldPwdTitle;
  @BindView(R.id.tvNewPwdTitle)
  TextView tvNewPwdTitle;
  @BindView(R.id.tvNewPwdAgainTitle)
  TextView tvNewPwdAgainTitle;
  private UserService userService;
  private String password;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_default_pwd;
  }

  @Override
  protected void initDataAndView() {
    setToolbarCenterTitle("修改密码");
    userService = new UserService();
    userService.setOnChangePwdCallback(this);
  }


  @OnClick(R.id.tvChange)
  public void onViewClicked() {
    // Both inputs are trimmed, so leading or trailing spaces never become part of the password or
    // the comparison.
    String newPwd = etNewPwd.getText().toString().trim();
    String newPwdAgain = etNewPwdAgain.getText().toString().trim();
    if (TextUtils.isEmpty(newPwd)) {
      T.show("请输入新密码");
      return;
    }
    // Length is counted after trimming and must be 6 to 12 characters; the field's own hint text
    // is reused as the message.
    if (newPwd.length() < 6 || newPwd.length() > 12) {
      T.show(etNewPwd.getHint().toString());
      return;
    }

    // A mismatch only shows the inline tip; nothing is sent until both fields agree.
    if (!newPwd.equals(newPwdAgain)) {
      tvPwdTip.setVisibility(View.VISIBLE);
    } else {
      tvPwdTip.setVisibility(View.GONE);
      // Kept in a field so the accepted value outlives this click handler.
      password = newPwd;
      // The user id is read from the stored user info at the moment of the click.
      userService.changeDefault(password, UserInfo.getUserInfo().getId());
    }

  }

  @Override
  public void changePwdSuccess() {
    // The activity stack is cleared before MainActivity starts, and this screen then finishes
    // itself.
    MyApp.instance.removeAllActivity();
    startActivity(MainActivity.class);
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
