/*
 * Shows a web page or an HTML fragment in a WebView inside a scroll view, with a title and a load
 * progress bar. initDataAndView picks the source. A WEB_URL extra is loaded at once; otherwise the
 * "from" extra starts a HomeService request, and crgkSuccess later passes the returned content to
 * initWeb. initWeb configures the WebView, then loads content as a URL or wraps it in an HTML page
 * with a font-scaling script. Back presses step through WebView history before finishing, and
 * onDestroy tears the WebView down.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.HomeCallback;
import com.dc.study.modle.CrgkResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.HomeService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.uilib.widget.MyNesScrollView;
import com.welrovio.utilslib.DensityUtils;
import com.welrovio.utilslib.L;

public class WebViewActivity extends BaseUiActivity implements HomeCallback.OnCrgkCallback{
    @BindView(R.id.webDetails)
    WebView webDetails;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.scrollView)
    MyNesScrollView scrollView;
    @BindView(R.id.containerLayout)
    ConstraintLayout containerLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * content is what initWeb actually loads: a copy of webUrl, or the text returned through
     * crgkSuccess, so it must be set before initWeb runs.
     */
    private String webUrl;
    private String content;
    private HomeService homeService;
    private String from;
    private String titleStr;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initDataAndView() {

        webUrl = getIntent().getStringExtra("WEB_URL");
        from = getIntent().getStringExtra("from");
        homeService = new HomeService();
        homeService.setOnCrgkCallback(this);
        // A non-empty URL extra takes priority over "from", and the page loads synchronously here
        // with the title taken from the webTitle extra.
        if(!TextUtils.isEmpty(webUrl)){
            titleStr = getIntent().getStringExtra("webTitle");
            content = webUrl;
            initWeb();
            setToolbarCenterTitle(titleStr);
        }else{
            // Without a URL the content comes later from homeService; only these two values set a
            // title and start a request.
            switch (from){
                case "crgk"://成人高考
                    titleStr = "成人高考";
                    homeService.getCrgk();
                    break;
                case "JIAO_XUE_JI_HUA"://教学计划
                    titleStr = "教学计划";
                    // The level is concatenated with an empty string to pass it as text.
                    homeService.eduplan(UserInfo.getUserInfo().getId(),UserInfo.getUserInfo().getLevel()+"");
                    break;
            }
            tvToolBarTitle.setText(titleStr);
        }
        // The in-page title is shown only when some title text was found on either path.
        if(!TextUtils.isEmpty(titleStr)){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        }
        initTitle();
    }

    /**
     * 顶部title随滑动改变
     */
    private void initTitle() {
        // 20 dp converted to pixels, e.g. 60 px at density 3; the toolbar title is hidden at y <=
        // 0 and visible for any positive scroll offset.
        final int topHeight = DensityUtils.dp2px(this, 20);
        scrollView.setOnMyNesScrollViewScrollChangeListener((x, y, oldx, oldy) -> {
            if (y <= 0) {
                tvToolBarTitle.setVisibility(View.GONE);
            } else if (y > 0 && y <= topHeight) {
                tvToolBarTitle.setVisibility(View.VISIBLE);
            } else {
                tvToolBarTitle.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void back() {
        // Steps back through the WebView's own history first, and closes the screen only when
        // there is none; onKeyDown does the same.
        if (webDetails.canGoBack()){ //表示按返回键 时的操作
            webDetails.goBack();   //后退
            return;   //已处理
        }
        finish();
    }
    private void initWeb() {
        WebSettings webSettings = webDetails.getSettings();
        // JavaScript is needed for the script injected into wrapped HTML fragments, as well as for
        // loaded pages.
        webSettings.setJavaScriptEnabled(true);
        //是否允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);//设置显示缩放按钮
        //自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        webDetails.getSettings().setPluginState(WebSettings.PluginState.ON);
        //开启https上载图片
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, compatibility mode lets https pages load some http
            // subresources, such as images.
            webDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (content.startsWith("https://") || content.startsWith("http://") || content.startsWith("file://")) {
            webDetails.loadUrl(content);
        } else {
            // Every img tag gets an inline style that caps its width at the screen and keeps its
            // aspect ratio, so images do not overflow.
            content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            StringBuffer sb = new StringBuffer();
            // The tail is appended first and the head plus content is inserted at 0, giving
            // html/body/section, content, closing tags. The script sets the root font to 16px per
            // 320px of width, e.g. 18px at 360px, and recomputes it on resize or orientation
            // change.
            sb.append("</section>\n"
                    +"</body>\n"
                    +"<script type=\"text/javascript\">\n"
                    +"\t\tvar docEl = document.documentElement,\n"
                    +"\t    //当设备的方向变化（设备横向持或纵向持）此事件被触发。绑定此事件时，\n"
                    +"\t    //注意现在当浏览器不支持orientationChange事件的时候我们绑定了resize 事件。\n"
                    +"\t    //总来的来就是监听当然窗口的变化，一旦有变化就需要重新设置根字体的值\n"
                    +"\t    resizeEvt = 'orientationchange' in window ? 'orientationchange' : 'resize',\n"
                    +"\t    recalc = function() {\n"
                    +"\t        //设置根字体大小\n"
                    +"\t        docEl.style.fontSize = 16 * (docEl.clientWidth / 320) + 'px';\n"
                    +"\t    };\n"
                    +"\n"
                    +"\t//绑定浏览器缩放与加载时间\n"
                    +"\twindow.addEventListener(resizeEvt, recalc, false);\n"
                    +"\tdocument.addEventListener('DOMContentLoaded', recalc, false);\n"
                    +"</script>\n"
                    +"</html>");
            sb.insert(0, "<html>\n<body>\n<section>\n" + content);
            webDetails.loadDataWithBaseURL("", sb.toString(), "text/html", "utf-8", null);
        }

        webDetails.setWebViewClient(new DetailsWebViewClient());
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //mark 加载进度条
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        };
        webDetails.setWebChromeClient(chromeClient);
    }
    private class DetailsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebView.HitTestResult hit = view.getHitTestResult();
            if (!TextUtils.isEmpty(hit.getExtra())) {
                if (hit.getType() == 0) {
                }
            }
            // http and https links stay in this WebView. Any other scheme goes to the system
            // through ACTION_VIEW, and a failure there is only printed. True is returned either
            // way, so the WebView never loads those links itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            } else {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        // 证书校验失败时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The page's own title is only logged, and only when no title was supplied.
            if(TextUtils.isEmpty(titleStr)){
                L.e("webTitle2===" + view.getTitle());
            }
        }
    }

    @Override
    public void crgkSuccess(CrgkResult result) {
        content = result.getContent();
        initWeb();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, matching back(): it goes back in history, or
        // finishes when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webDetails.canGoBack()) {
                webDetails.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs last, because the WebView must not be used after it; clearCache(true) also
        // deletes the cache files on disk.
        webDetails.clearHistory();
        webDetails.clearCache(true);
        webDetails.reload();
        webDetails.removeAllViews();
        webDetails.destroy();
    }
}
