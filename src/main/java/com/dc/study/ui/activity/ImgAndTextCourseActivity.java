/*
 * Shows one image-and-text course as HTML in a WebView and reports the course as studied for the
 * current user. The caller passes the course id, title and HTML through
 * startImgAndTextCourseActivity. initDataAndView reads them back, sets the toolbar title, calls
 * CourseService.courseStudy and loads the HTML. When courseStudy succeeds, onCourseStudySuccess
 * posts a CourseStudyEvent on the default EventBus for any subscribers.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.event.CourseStudyEvent;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.CourseService;
import com.dc.study.ui.base.BaseUiActivity;

import org.greenrobot.eventbus.EventBus;

public class ImgAndTextCourseActivity extends BaseUiActivity implements CourseCallback.OnCourseStudyCallback {

    @BindView(R.id.webview)
    WebView webview;
    private String courseId;
    private String title;
    private String content;
    private CourseService courseService;

    /**
     * The three extra keys must match the ones initDataAndView reads.
     */
    public static void startImgAndTextCourseActivity(Activity activity, String courseId, String title, String content) {
        Intent intent = new Intent(activity, ImgAndTextCourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_and_text;
    }

    @Override
    protected void initDataAndView() {
        courseId = getIntent().getStringExtra("courseId");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        setToolbarTitle(title);

        courseService = new CourseService();
        courseService.setOnCourseStudyCallback(this);

        // The study report is sent before the page is loaded, so it does not wait for rendering.
        // UserInfo.getUserInfo() must be non-null here because its id is read directly.
        courseService.courseStudy(courseId, UserInfo.getUserInfo().getId());

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(false); // 不显示缩放工具
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//DOM Storage
        // The content is loaded as a UTF-8 HTML string with an empty base URL and an empty history
        // URL, not as a URL to fetch.
        webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    @Override
    public void onCourseStudySuccess() {
        EventBus.getDefault().post(new CourseStudyEvent());
    }
}
