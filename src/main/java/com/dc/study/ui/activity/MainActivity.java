/*
 * Hosts the main tabbed screen and runs launch-time setup. initTabHost builds four tabs from three
 * parallel arrays chosen by isStudent(). It then checks whether notifications are enabled, stores
 * the push registration ID that LoginActivity sends at login, requests permissions and shows the
 * agreement dialog. Only the agreement dialog's accept button starts the push SDK and crash
 * reporting and records consent. setUnReadMsgCount updates the student badge, back needs a double
 * press to exit, and a PleaseLoginEvent exits the app.
 */
package com.dc.study.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.event.PleaseLoginEvent;
import com.dc.study.ui.base.BaseFullActivity;
import com.dc.study.ui.fragment.CourseFragment;
import com.dc.study.ui.fragment.HomeFragment;
import com.dc.study.ui.fragment.MineFragment;
import com.dc.study.ui.fragment.MsgFragment;
import com.dc.study.ui.fragment.NoticeFragment;
import com.welrovio.uilib.widget.MyFragmentTabHost;
import com.welrovio.uilib.widget.MyTextView;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseFullActivity {

    @BindView(R.id.myTabHost)
    MyFragmentTabHost myTabHost;

    /**
     * iconS, fragments and titleS are parallel arrays indexed by tab position. initTabHost
     * replaces all three, and setTab reads titleS and iconS, so they must be assigned before the
     * tab loop runs.
     */
    private int[] iconS = {R.drawable.selector_home, R.drawable.selector_address_book, R.drawable.selector_course, R.drawable.selector_mine};

    private Class[] fragments;

    private String[] titleS;

    /**
     * This is the badge view of the second tab. setTab captures it only for students; for other
     * users it stays null, and setUnReadMsgCount then does nothing.
     */
    private TextView tvStudentMsgCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initDataAndView() {
        initTabHost();
    }


    public void initTabHost() {
        myTabHost.setup(this, getSupportFragmentManager(), R.id.parentContent);
        myTabHost.getTabWidget().setMinimumHeight(96);
        //add tab

        if (isStudent()) {
            // Students get home, notice, course and mine tabs. The else branch gives home,
            // message, notice and mine.
            iconS = new int[]{R.drawable.selector_home, R.drawable.selector_address_book, R.drawable.selector_course, R.drawable.selector_mine};
            fragments = new Class[]{HomeFragment.class, NoticeFragment.class, CourseFragment.class, MineFragment.class};
            titleS = new String[]{getString(R.string.home), getString(R.string.notice), getString(R.string.course), getString(R.string.mine)};
        } else {
            iconS = new int[]{R.drawable.selector_home, R.drawable.selector_msg, R.drawable.selector_address_book, R.drawable.selector_mine};
            fragments = new Class[]{HomeFragment.class, MsgFragment.class, NoticeFragment.class, MineFragment.class};
            titleS = new String[]{getString(R.string.home), getString(R.string.msg), getString(R.string.notice), getString(R.string.mine)};
        }
        // Each tab's tag is its title, and setTab(i) builds the indicator from the same index. The
        // loop length comes from iconS, so all three arrays need the same number of entries.
        for(int i=0;i<iconS.length;i++){
            TabHost.TabSpec tabSpec = myTabHost.newTabSpec(titleS[i]);
            //TAB设置指示符
            tabSpec.setIndicator(setTab(i));
            myTabHost.addTab(tabSpec, fragments[i], null);
        }
        //去掉分割线
        TabWidget tabWidget = myTabHost.getTabWidget();
        tabWidget.setDividerDrawable(null);
        myTabHost.setEnabled(false);
        // Tab ids are the titles passed to newTabSpec, so comparing them with the notice, course
        // and mine strings selects those tabs. For those tabs, needToLogin() runs on every switch.
        myTabHost.setOnTabChangedListener(tabId -> {
            L.e("tab_click" + tabId);
            if ((tabId.equals(getString(R.string.notice))) ||
                    (tabId.equals(getString(R.string.course))) ||
                    (tabId.equals(getString(R.string.mine)))) {
                if (needToLogin()) {
                    return;
                }
            }
        });

        //是否开启通知权限
        boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // When notifications are off, the positive button opens this app's system details settings
        // page, addressed by a package URI built from getPackageName(). Cancel only closes the
        // dialog.
        if (!notificationsEnabled) {
            new AlertDialog.Builder(this).setMessage("您已关闭通知权限，收到新消息将无法及时推送给你").setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }).show();
        }
        // The ID is stored under the key that LoginActivity.login reads, so it is sent to the
        // server with the next login.
        String registerId = JPushInterface.getRegistrationID(getApplicationContext());
        L.e("registerId == " + registerId);
        SP.put("JPushRegisterId", registerId);

        PermissionsUtils permissionsUtils = new PermissionsUtils(this);
        RxPermissionsCallbackUtil rxPermissionCallback = new RxPermissionsCallbackUtil(this) {
            @Override
            public void allAllow() {

            }
        };
        // The callback body is empty, so nothing here waits on the result of the permission
        // request.
        permissionsUtils.getAllPermission(rxPermissionCallback);
        agreementDialog();
    }

    private void agreementDialog() {
        // The dialog appears on every launch until the accept button stores isAgreeAgreement as
        // true. The other button stores nothing, so the dialog returns the next time initTabHost
        // runs.
        boolean isAgreeAgreement = SP.getboolean("isAgreeAgreement");
        if (!isAgreeAgreement) {
            // The dialog is shown first. Its content view is set only at the end of this block,
            // after the text and buttons are wired.
            AlertDialog dialog = new AlertDialog.Builder(this).show();
            dialog.setCanceledOnTouchOutside(false);
            View view = View.inflate(this, R.layout.dialog_agree_agreement, null);
            AppCompatTextView tvContent = view.findViewById(R.id.tvContent);
            String content = getResources().getString(R.string.yin_si_xie_yi);
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
            // Tapping the span opens WebViewActivity on a page bundled in the app's assets. The
            // LinkMovementMethod set below is what lets the span receive taps.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MainActivity.this,WebViewActivity.class);
                    intent.putExtra("WEB_URL","file:///android_asset/yinSiXieYi.html");
                    startActivity(intent);

                }
            };
            // The colour and the click cover the same fixed character range of the string
            // resource. Editing that text changes which characters act as the link.
            spannableString.setSpan(span, 111, 122, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, 111, 122, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            MyTextView no = view.findViewById(R.id.no);
            MyTextView ok = view.findViewById(R.id.ok);
            no.setOnClickListener(v -> dialog.dismiss());
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                // The push SDK and crash reporting start only here, after the user accepts.
                JPushInterface.setDebugMode(true);
                JPushInterface.init(this);
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                SP.put("isAgreeAgreement", true);
            });
            dialog.setContentView(view);
        }
    }

    public View setTab(int i) {
        View view = View.inflate(this, R.layout.layout_tab, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        if (isStudent() && 1 == i) {
            tvStudentMsgCount = view.findViewById(R.id.tvMsgCount);
        }
        tvTitle.setText(titleS[i]);
        ivIcon.setImageResource(iconS[i]);
        return view;
    }

    public void setUnReadMsgCount(String unReadMsgCount) {
        if (tvStudentMsgCount != null) {
            // Only the exact string "0" hides the badge. Any other value, null included, keeps it
            // visible.
            tvStudentMsgCount.setVisibility("0".equals(unReadMsgCount) ? View.GONE : View.VISIBLE);
            tvStudentMsgCount.setText(unReadMsgCount);
        }
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long firstTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10000 ms shows the hint and stores 10000. A press at 10500 ms is 500
        // ms later, which is not over 800, so the activity finishes. A press exactly 800 ms later
        // also finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 800) {//如果两次按键时间间隔大于800毫秒，则不退出
                T.show("再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else {//两次按键小于800毫秒则退出
                finish();
            }
        }
        // The exiting back press and all other keys reach the superclass here, and false is
        // returned.
        super.onKeyDown(keyCode, event);
        return false;
    }

    @Override
    protected boolean canReceiveEvent() {
        // Opts into events for the base class. pleaseLogin is this screen's subscriber.
        return true;
    }

    @Subscribe
    public void pleaseLogin(PleaseLoginEvent pleaseLoginEvent) {
        MyApp.instance.exit();
    }
}
