// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.welrovio.uilib.widget.MyNesScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds scrollView, tvTitle and webDetails of BannerDetailActivity with no click handlers, so
 * unbind only clears these three fields.
 */
public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target, View source) {
    this.target = target;

    // scrollView must be a MyNesScrollView and webDetails a WebView, or findRequiredViewAsType
    // throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNesScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webDetails = Utils.findRequiredViewAsType(source, R.id.webDetails, "field 'webDetails'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvTitle = null;
    target.webDetails = null;
  }
}
