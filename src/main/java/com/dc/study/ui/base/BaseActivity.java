/*
 * Shared base for the app's activities. On creation it registers itself with MyApp as an open and
 * current activity and builds a loading dialog. On destruction it deregisters, drops any EventBus
 * subscription and dismisses that dialog. Subclasses opt into EventBus by overriding
 * canReceiveEvent, which onStart checks. The role checks read the stored UserInfo and map its
 * numeric role to student, teacher, principal or offline, while the login checks only test whether
 * the "user_info" preference string is empty. Activity results are passed on to every fragment the
 * support fragment manager holds.
 */
package com.dc.study.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.modle.UserInfo;
import com.dc.study.ui.activity.LoginActivity;
import com.welrovio.uilib.widget.LoadingDialog;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.StatusBarUtil;
import com.welrovio.utilslib.T;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    protected LoadingDialog loadingDialog;
    protected UserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.instance.addActivity(this);
        MyApp.instance.setCurrentActivity(this);
        // The dialog is built up front so showLoadDialog normally just shows it; showLoadDialog
        // still recreates it if the field is null.
        loadingDialog = new LoadingDialog(this);
    }

    protected void showLoadDialog(){
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
    }

    protected void dismissLoadDialog() {
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }

    protected boolean isStudent()
    {
        // Starts as true, so when UserInfo.getUserInfo returns null this reports a student; only a
        // stored user whose role is neither 0 nor 4 yields false.
        boolean isStudent = true;
        UserInfo userInfo = UserInfo.getUserInfo();
        if(userInfo != null)
        {
            int role = userInfo.getRole();
            if(role == 0 || role == 4)
            {
                isStudent = true;
            }
            else
            {
                isStudent = false;
            }
        }
        return isStudent;
    }

    protected boolean isTeacher()
    {
        boolean isTeacher = false;
        UserInfo userInfo = UserInfo.getUserInfo();
        if(userInfo != null)
        {
            int role = userInfo.getRole();
            // Roles 1 and 2 count as teacher; with no stored user the result stays false.
            if(role == 1 || role == 2)
            {
                isTeacher = true;
            }
            else
            {
                isTeacher = false;
            }
        }
        return isTeacher;
    }

    protected boolean isPrincipal()
    {
        boolean isPrincipal = false;
        UserInfo userInfo = UserInfo.getUserInfo();
        if(userInfo != null)
        {
            int role = userInfo.getRole();
            // Only role 3 counts as principal, and no stored user gives false.
            if(role == 3)
            {
                isPrincipal = true;
            }
            else
            {
                isPrincipal = false;
            }
        }
        return isPrincipal;
    }

    protected boolean isOffline()
    {
        UserInfo userInfo = UserInfo.getUserInfo();
        // Role 4 is also accepted by isStudent, so an offline user is reported as both offline and
        // student.
        if(userInfo != null && userInfo.getRole() == 4){
            return true;
        }else{
            return false;
        }
    }

    protected void setStatusBarFull(boolean dack){
        StatusBarUtil.setAndroidNativeLightStatusBarFull(this,dack);
    }

    protected void setStatusBar(boolean dack)
    {
        StatusBarUtil.setAndroidNativeLightStatusBar(this,dack);
    }

    protected void startActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    protected boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // canReceiveEvent returns false here, so nothing registers unless a subclass overrides it;
        // the isRegistered check keeps repeated onStart calls from registering twice.
        if (canReceiveEvent()) {
            registerEventBus();
        }
    }

    /**
     * 判断是否能接收事件
     */
    protected boolean canReceiveEvent() {
        return false;
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.instance.removeActivity(this);
        // Unregistering is guarded by isRegistered, so activities that never registered pass
        // through unchanged.
        unRegisterEventBus();
        dismissLoadDialog();
    }


    /**
     * 登录验证
     */
    public boolean needLogin() {
        // Only an empty or missing string counts as logged out; its content is not parsed. Unlike
        // needToLogin, this shows the prompt but does not open the login screen.
        String token = SP.getString("user_info");
        if (TextUtils.isEmpty(token)) {
            T.show(R.string.please_to_login);
            return true;
        }
        return false;
    }

    /**
     * 登录验证
     */
    public boolean needToLogin() {
        String token = SP.getString("user_info");
        if (TextUtils.isEmpty(token)) {
            T.show(R.string.please_to_login);
            startActivity(LoginActivity.class);
            return true;
        }
        return false;
    }

    public UserInfo getUserInfo() {
        // Reads the object stored under the same "user_info" key that the login checks test,
        // whereas the role checks go through UserInfo.getUserInfo.
        return SP.getObj("user_info", UserInfo.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // Every held fragment receives the same request code, result code and data, so each
        // fragment has to check the request code itself to ignore results meant for others.
        if (getSupportFragmentManager().getFragments().size() > 0) {

            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

            for (Fragment mFragment : fragmentList) {

                mFragment.onActivityResult(requestCode, resultCode, data);
            }

        }

    }

}
