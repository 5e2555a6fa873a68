// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the education query screen's picture, two clickable text buttons, a method label and a
 * WebView, sending both button clicks to the same click(View) method.
 */
public class EducationQueryActivity_ViewBinding implements Unbinder {
  private EducationQueryActivity target;

  /**
   * This field and view2131558696 keep tvLookVideo and tvSearch so unbind can remove their
   * listeners.
   */
  private View view2131558697;

  private View view2131558696;

  @UiThread
  public EducationQueryActivity_ViewBinding(EducationQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationQueryActivity_ViewBinding(final EducationQueryActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLookVideo, "field 'tvLookVideo' and method 'click'");
    target.tvLookVideo = Utils.castView(view, R.id.tvLookVideo, "field 'tvLookVideo'", TextView.class);
    view2131558697 = view;
    // click receives the tapped view, so telling tvLookVideo from tvSearch is left to that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The local view is reused for the second button; the first view is already saved in
    // view2131558697, so nothing is lost.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'click'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131558696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two lookups have no listener, so they need no saved view reference.
    target.tvSearchMethod = Utils.findRequiredViewAsType(source, R.id.tvSearchMethod, "field 'tvSearchMethod'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.ivPic = null;
    target.tvLookVideo = null;
    target.tvSearch = null;
    target.tvSearchMethod = null;
    target.webview = null;

    // Both listeners are cleared, each dropping a reference from a button to the activity.
    view2131558697.setOnClickListener(null);
    view2131558697 = null;
    view2131558696.setOnClickListener(null);
    view2131558696 = null;
  }
}
