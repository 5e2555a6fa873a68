/*
 * Activity base that puts every screen inside a shared shell layout with a toolbar and a
 * ConstraintLayout container. It inflates the subclass layout into that container, binds views,
 * installs the toolbar, and then calls initDataAndView. Subclasses adjust the toolbar through the
 * protected setters. These act on views found in onCreate, so they work from initDataAndView
 * onward. The class also launches a Matisse image picker and sets up image banners.
 */
package com.dc.study.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dc.study.R;
import com.dc.study.constant.AppConstant;
import com.dc.study.ui.widget.LocalImageHolderView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * base activity
 */
public abstract class BaseUiActivity extends BaseActivity {

    protected Toolbar baseToolbar;

    protected TextView tvToolBarTitle;

    protected TextView tvToolbarRight;

    protected ImageView ivToolBarRight;

    protected LinearLayout viewToolbarIconRight;

    protected ConstraintLayout constraintLayout;

    protected ImageView ivFinish;

    /**
     * A value of 0 or less skips inflation and leaves the shell's container empty.
     */
    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after binding, after the toolbar becomes the action bar, and after
     * the status bar is set.
     */
    protected abstract void initDataAndView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // toolbar
        baseToolbar = findViewById(R.id.toolbar);
        tvToolBarTitle = findViewById(R.id.tvToolBarTitle);
        tvToolbarRight = findViewById(R.id.tvToolbarRight);
        ivToolBarRight = findViewById(R.id.ivToolBarRight);
        viewToolbarIconRight = findViewById(R.id.viewToolbarIconRight);
        constraintLayout = findViewById(R.id.constraintLayout);
        ivFinish = findViewById(R.id.ivFinish);

        // The subclass view must be added before the ButterKnife.bind call below, or its @BindView
        // fields would not be found in the content view.
        if (getLayoutId() > 0) {
            //获取LayoutInflater对象
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //加载子类的布局文件
            View view = inflater.inflate(getLayoutId(), null);
            //新建一个布局参数，该参数的宽，高都是填充父窗体
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Needed because inflating with a null parent drops the root element's own layout
            // params; this makes the child fill the container.
            view.setLayoutParams(layoutParams);
            //将布局添加到ConstraintLayout中去
            constraintLayout.addView(view);
        }

        //初始化View
        ButterKnife.bind(this);

        setSupportActionBar(baseToolbar);
        // The navigation arrow goes through back(), so a subclass can override back to change what
        // the arrow does.
        baseToolbar.setNavigationOnClickListener(view -> back());
        setStatusBar(true);

        initDataAndView();
    }

    protected void back() {
        onBackPressed();
    }

    /**
     * These set the standard Toolbar title, which is separate from the centred tvToolBarTitle
     * text.
     */
    protected void setToolbarTitle(int titleId) {
        baseToolbar.setTitle(titleId);
    }

    protected void setToolbarTitle(String title) {
        baseToolbar.setTitle(title);
    }

    /**
     * Each call forces the centred title visible; nothing in this class hides it again.
     */
    protected void setToolbarCenterTitle(int titleId) {
        tvToolBarTitle.setVisibility(View.VISIBLE);
        tvToolBarTitle.setText(titleId);
    }

    protected void setToolbarCenterTitle(String title) {
        tvToolBarTitle.setVisibility(View.VISIBLE);
        tvToolBarTitle.setText(title);
    }

    /**
     * Unlike the centred title, the view's visibility is left as it is here.
     */
    protected void setToolbarRightTitle(int titleId) {
        tvToolbarRight.setText(titleId);
    }

    /**
     * colorId is a color resource ID resolved through getResources, not a packed ARGB value.
     */
    protected void setToolbarRightTitleColor(int colorId) {
        tvToolbarRight.setTextColor(getResources().getColor(colorId));
    }

    protected void setToolbarRightTitle(String title) {
        tvToolbarRight.setText(title);
    }

    protected void setToolbarIcon(int drawableId) {
        baseToolbar.setNavigationIcon(drawableId);
    }

    /**
     * Makes the right-hand icon visible before setting its image.
     */
    protected void setToolbarIconRight(int drawableId) {
        ivToolBarRight.setVisibility(View.VISIBLE);
        ivToolBarRight.setImageResource(drawableId);
    }

    /**
     * maxCount caps how many images can be picked. Camera shots are saved under AppConstant.PIC_PATH,
     * and the result returns with requestCode.
     */
    public void chooseTakePhoto(int requestCode, int maxCount) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, AppConstant.PIC_PATH))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .maxSelectable(maxCount)
                .forResult(requestCode);
    }

    /**
     * Does nothing when the banner is null or the list is null or empty. Otherwise each URL
     * becomes one page drawn by LocalImageHolderView, with a centred two-state indicator.
     */
    public void initBanner(ConvenientBanner convenientBanner, List<String> urlList) {
        //初始化view
        if (convenientBanner != null && urlList != null && urlList.size() != 0) {
            //初始化viewpager
            convenientBanner.setPages(
                    LocalImageHolderView::new,
                    urlList)
                    .setPageIndicator(new int[]{
                            R.drawable.ic_page_indicator,
                            R.drawable.ic_page_indicator_focused
                    })
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(position -> {
                    });
            //只有一页时不轮播
            if (urlList.size() != 1) {
                // Turns every 2000 ms. With 3 URLs the pages rotate, and with 1 URL the banner
                // stays still.
                convenientBanner.startTurning(2000);
            }
        }
    }

}
