package com.dc.study;

import android.app.Activity;
import android.app.Application;

import com.dc.study.constant.AppConstant;
import com.dc.study.modle.UserInfo;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: sets up SP, T and L, restores the stored login and tracks the open activities.
 */
public class MyApp extends Application {
    public static MyApp instance;

    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SP.init(this);
        T.init(this);
        L.setTag("study", BuildConfig.DEBUG);
        UserInfo.setUserInfo(SP.getObj("user_info", UserInfo.class));
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Finishes every tracked activity.
     */
    public void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Closes the app's screens. Callers that go on to the login screen start it afterwards.
     */
    public void exit() {
        removeAllActivity();
    }

    /**
     * Logs the user in: the token, the login flag and the user are stored and kept in memory.
     */
    public void saveUserInfo(UserInfo userInfo) {
        SP.putObj("user_info", userInfo);
        SP.put("token", userInfo.getToken());
        SP.put("isLogin", true);
        UserInfo.setUserInfo(userInfo);
    }

    /**
     * Forgets the current user: in memory and the stored login.
     */
    public void clearUserInfo() {
        UserInfo.setUserInfo(null);
        SP.removeAll(AppConstant.USER_KEY);
    }
}
