/*
 * Loads a banner's detail by id and shows its title and HTML body once the service reports back.
 * initDataAndView registers this activity as the callback before sending the request, so
 * bannerDetailSuccess has a receiver, then hooks a scroll listener that shows the toolbar title.
 * The body is wrapped in a small HTML page whose script scales the root font size with the view
 * width.
 */
package com.dc.study.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.BannerCallback;
import com.dc.study.modle.BannerResult;
import com.dc.study.service.BannerService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.uilib.widget.MyNesScrollView;
import com.welrovio.utilslib.DensityUtils;

public class BannerDetailActivity extends BaseUiActivity implements BannerCallback.OnBannerDetailCallback {


  @BindView(R.id.scrollView)
  MyNesScrollView scrollView;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.webDetails)
  WebView webDetails;
  /**
   * Read from the launching Intent's banner_id extra; null if the extra is absent, and passed to
   * the service unchanged.
   */
  private String bannerId;
  private BannerService bannerService;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_banner_detail;
  }

  @Override
  protected void initDataAndView() {
    bannerId = getIntent().getStringExtra("banner_id");
    bannerService = new BannerService();
    // Must be registered before getBannerDetail so the result has a receiver.
    bannerService.setOnBannerDetailCallback(this);
    bannerService.getBannerDetail(bannerId);
    initTitle();
  }

  private void initTitle() {
    // 20 dp converted to pixels for the current screen density.
    final int topHeight = DensityUtils.dp2px(this, 20);
    scrollView.setOnMyNesScrollViewScrollChangeListener((x, y, oldx, oldy) -> {
      // The toolbar title is hidden while the page sits at its top and shown for any positive
      // scroll offset.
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
  public void bannerDetailSuccess(BannerResult bannerResult) {
    // The title is shown both in the toolbar, which only appears after scrolling, and in the page
    // header.
    initWeb(bannerResult.getContent());
    tvToolBarTitle.setText(bannerResult.getTitle());
    tvTitle.setText(bannerResult.getTitle());
  }

  public void initWeb(String content) {

    WebSettings webSettings = webDetails.getSettings();
    //新版webview，文字默认比较小，需要进行设置
    webSettings.setTextZoom(100);
    //如果访问的页面中有 js 代码,进行下面设置
    //支持 js
    webSettings.setJavaScriptEnabled(true);
    //支持自动打开窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    //不支持缩放
    webSettings.setSupportZoom(false);
    //隐藏原生的缩放控件
    webSettings.setBuiltInZoomControls(false);
    //支持html的<meta>标签的viewport属性
    webSettings.setUseWideViewPort(true);
    //缩放至屏幕的大小
    webSettings.setLoadWithOverviewMode(true);
    //关闭缓存
    webSettings.setAppCacheEnabled(false);
    //开启 DOM 存储
    webSettings.setDomStorageEnabled(true);

    // The closing half of the page is built first, then the opening tags and the content are
    // inserted at index 0, giving html, body, section, content, the closing tags and the sizing
    // script.
    StringBuffer stringBuffer = new StringBuffer();
    // The script sets the root font size to 16px per 320px of document width, so a 640px-wide view
    // gets 32px. It recalculates on orientationchange, or on resize where that event is missing,
    // and once on DOMContentLoaded.
    stringBuffer.append(
        "</section>\n"
            + "</body>\n"
            + "<script type=\"text/javascript\">\n"
            + "\t\tvar docEl = document.documentElement,\n"
            + "\t    //当设备的方向变化（设备横向持或纵向持）此事件被触发。绑定此事件时，\n"
            + "\t    //注意现在当浏览器不支持orientationChange事件的时候我们绑定了resize 事件。\n"
            + "\t    //总来的来就是监听当然窗口的变化，一旦有变化就需要重新设置根字体的值\n"
            + "\t    resizeEvt = 'orientationchange' in window ? 'orientationchange' : 'resize',\n"
            + "\t    recalc = function() {\n"
            + "\t        //设置根字体大小\n"
            + "\t        docEl.style.fontSize = 16 * (docEl.clientWidth / 320) + 'px';\n"
            + "\t    };\n"
            + "\n"
            + "\t//绑定浏览器缩放与加载时间\n"
            + "\twindow.addEventListener(resizeEvt, recalc, false);\n"
            + "\tdocument.addEventListener('DOMContentLoaded', recalc, false);\n"
            + "</script>\n"
            + "</html>");

    stringBuffer.insert(0, "<html>\n<body>\n<section>\n" + content);
    // The assembled string is loaded directly as UTF-8 text/html rather than fetched from a URL.
    webDetails.loadDataWithBaseURL("", stringBuffer.toString(), "text/html", "UTF-8", "");

  }

}
