/*
 * Fetches one query result from HomeService and shows its image and HTML content, with two buttons
 * that open its links in WebViewActivity. The result arrives in xlcxSuccess, which stores it for
 * click, loads the image and hands the content to initWeb; until then the buttons do nothing.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.HomeCallback;
import com.dc.study.modle.XlcxResult;
import com.dc.study.service.HomeService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.DCImageLoader;

public class EducationQueryActivity extends BaseUiActivity implements HomeCallback.OnXlcxCallback {
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvLookVideo)
    TextView tvLookVideo;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvSearchMethod)
    TextView tvSearchMethod;
    @BindView(R.id.webview)
    WebView webview;
    private HomeService homeService;
    /**
     * Null until xlcxSuccess runs.
     */
    private XlcxResult xlcxResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_query;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle(R.string.education_query);
        homeService = new HomeService();
        homeService.setOnXlcxCallback(this);
        homeService.getXlcx();
    }

    @OnClick({R.id.tvLookVideo, R.id.tvSearch})
    public void click(View view) {
        // The links are only known once the query result has arrived
        if (xlcxResult == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webTitle", "学历查询");
        // tvLookVideo opens url2 and tvSearch opens url1, both under the same page title.
        switch (view.getId()) {
            case R.id.tvLookVideo:
                intent.putExtra("WEB_URL", xlcxResult.getUrl2());
                break;
            case R.id.tvSearch:
                intent.putExtra("WEB_URL", xlcxResult.getUrl1());
                break;
        }

        startActivity(intent);
    }

    @Override
    public void xlcxSuccess(XlcxResult xlcxResult) {
        this.xlcxResult = xlcxResult;
        DCImageLoader.load(this, xlcxResult.getImg(), ivPic);
        initWeb(xlcxResult.getContent());
    }

    public void initWeb(String content) {
        WebSettings webSettings = webview.getSettings();
        // A fixed 100 percent text zoom keeps the page from following the system font size
        // setting.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        // The closing tags and a script come first, and the server content is appended after them.
        // The script sets the root font size to 16px per 320px of width and recomputes it on
        // orientation change or resize; a 360px-wide view gives 16 * 360 / 320 = 18px.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("</section>\n" +
                "</body>\n" +
                "<script type=\"text/javascript\">\n" +
                "\t\tvar docEl = document.documentElement,\n" +
                "\t    //当设备的方向变化（设备横向持或纵向持）此事件被触发。绑定此事件时，\n" +
                "\t    //注意现在当浏览器不支持orientationChange事件的时候我们绑定了resize 事件。\n" +
                "\t    //总来的来就是监听当然窗口的变化，一旦有变化就需要重新设置根字体的值\n" +
                "\t    resizeEvt = 'orientationchange' in window ? 'orientationchange' : 'resize',\n" +
                "\t    recalc = function() {\n" +
                "\t        //设置根字体大小\n" +
                "\t        docEl.style.fontSize = 16 * (docEl.clientWidth / 320) + 'px';\n" +
                "\t    };\n" +
                "\n" +
                "\t//绑定浏览器缩放与加载时间\n" +
                "\twindow.addEventListener(resizeEvt, recalc, false);\n" +
                "\tdocument.addEventListener('DOMContentLoaded', recalc, false);\n" +
                "</script>\n" +
                "</html>")
                .append(content);
        // The HTML is loaded from the built string with an empty base URL and UTF-8 encoding
        // rather than fetched from a link.
        webview.loadDataWithBaseURL("", stringBuffer.toString(), "text/html", "UTF-8", "");
    }
}
