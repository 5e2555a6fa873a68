/*
 * Shows one course article as a header image above HTML content rendered in a WebView. One of the
 * two getInstance factories puts the page type, and optionally the HTML and image URL, into the
 * arguments. initDataAndView reads them back, sets up the WebView and fills both views only for
 * the three CourseDetailActivity page types it checks.
 */
package com.dc.study.ui.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.ui.activity.CourseDetailActivity;
import com.dc.study.ui.base.BaseFragment;
import com.welrovio.utilslib.DCImageLoader;

/**
 * 课程消息文章
 */
public class CourseInfoFragment extends BaseFragment {

    @BindView(R.id.tvContent)
    WebView tvContent;
    @BindView(R.id.ivImg)
    ImageView ivImg;

    private String content;
    private String img;
    private int pageType;


    /**
     * This factory stores no content or image, so both read back as null in initDataAndView.
     */
    public static CourseInfoFragment getInstance(int pageType) {
        CourseInfoFragment courseInfoFragment = new CourseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        courseInfoFragment.setArguments(bundle);
        return courseInfoFragment;
    }

    public static CourseInfoFragment getInstance(int pageType, String content, String img) {
        CourseInfoFragment courseInfoFragment = new CourseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putString("content", content);
        bundle.putString("img", img);
        courseInfoFragment.setArguments(bundle);
        return courseInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_info;
    }

    @Override
    protected void initDataAndView() {
        // Assumes the fragment was built by a getInstance factory; without arguments this call has
        // nothing to read.
        pageType = getArguments().getInt("pageType");
        content = getArguments().getString("content");
        img = getArguments().getString("img");

        WebSettings webSettings = tvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(false);//设置内置的缩放控件
        webSettings.setAppCacheEnabled(false);//设置是否使用缓存
        webSettings.setDomStorageEnabled(true);//设置支持DOM storage API
        // Any other page type leaves both the image and the WebView empty.
        if (pageType == CourseDetailActivity.COURSE_COURSE ||
                pageType == CourseDetailActivity.COURSE_JOB ||
                pageType == CourseDetailActivity.COURSE_HOME) {
            DCImageLoader.load(getContext(), img, ivImg);
            // Renders the HTML string directly with an empty base and history URL, decoding it as
            // UTF-8.
            tvContent.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        }
    }


}
