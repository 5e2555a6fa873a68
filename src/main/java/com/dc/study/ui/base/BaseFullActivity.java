/*
 * Abstract activity base that draws content under a transparent status bar, inflates and binds the
 * subclass layout and then calls initDataAndView. The order in onCreate is: window flags, then
 * BaseActivity's registration and loading dialog, then the content view, view binding,
 * setStatusBarFull(true) and finally the subclass setup. Toolbar helpers set a title and colour
 * and wire the navigation button to back, which finishes the activity, while the centre-title
 * helpers work on a separate TextView. The class also opens the Matisse picker for images with
 * camera capture.
 */
package com.dc.study.ui.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dc.study.R;
import com.dc.study.constant.AppConstant;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 主要作用：
 * 封装了全屏状态栏的Activity
 * 封装了Toolbar返回按钮
 * 封装拍照
 */
public abstract class BaseFullActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the window flags are in place before
        // any decor is built.
        fullLayout();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setStatusBarFull(true);
        initDataAndView();
    }

    protected void fullLayout() {
        // API 19 and 20 get only the translucent flag; from API 21 the layout extends under the
        // bar and the bar colour is set to transparent. Below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // 布局延伸到状态栏下，并保持布局稳定
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 状态栏透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setToolbarTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // The overloads without a colour argument always use R.color.colorWhite; every overload
        // also installs the back navigation listener.
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        back(toolbar);
    }

    public void setToolbarTitle(Toolbar toolbar, int title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        back(toolbar);
    }

    public void setToolbarTitle(Toolbar toolbar, String title, @ColorRes int resId) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(resId));
        back(toolbar);
    }

    public void setToolbarTitle(Toolbar toolbar, @StringRes int title, @ColorRes int resId) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(resId));
        back(toolbar);
    }


    protected void setToolbarCenterTitle(TextView tvToolBarTitle,@StringRes int title) {
        // The TextView is made visible here, so a layout can keep it hidden until a centre title
        // is given.
        tvToolBarTitle.setVisibility(View.VISIBLE);
        tvToolBarTitle.setText(getString(title));
    }

    protected void setToolbarCenterTitle(TextView tvToolBarTitle,String title) {
        tvToolBarTitle.setVisibility(View.VISIBLE);
        tvToolBarTitle.setText(title);
    }

    protected void setToolbarCenterTitle(TextView tvToolBarTitle,@StringRes int title, @ColorRes int resId) {
        tvToolBarTitle.setVisibility(View.VISIBLE);
        tvToolBarTitle.setText(getString(title));
        tvToolBarTitle.setTextColor(getResources().getColor(resId));
    }

    protected void setToolbarCenterTitle(TextView tvToolBarTitle,String title, @ColorRes int resId) {
        tvToolBarTitle.setVisibility(View.VISIBLE);
        tvToolBarTitle.setText(title);
        tvToolBarTitle.setTextColor(getResources().getColor(resId));
    }

    public void back(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through back() so that a subclass override of back() also applies to the
                // toolbar button.
                back();
            }
        });

    }


    public void back() {
        finish();
    }


    public void chooseTakePhoto(int requestCode) {

        // Picked or captured images come back in onActivityResult under requestCode, and
        // BaseActivity forwards that result to the held fragments as well.
        Matisse.from(this)
                // 只选择图片
                .choose(MimeType.ofImage())
                // 设置主题
                .theme(R.style.Matisse_Dracula)
                // 是否能拍摄照片
                .capture(true)
                // 拍照保存路径配置
                .captureStrategy(
                        new CaptureStrategy(true, AppConstant.PIC_PATH))
                // 不限制屏幕方向
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                // 设置要加载的引擎
                .imageEngine(new GlideEngine())
                // 设置请求码
                .forResult(requestCode);

    }


    abstract protected int getLayoutId();

    abstract protected void initDataAndView();

}
