// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts a fragment's content web view and image view, found in its root view, into its fields;
 * unbind, allowed once, nulls both.
 */
public class CourseInfoFragment_ViewBinding implements Unbinder {
  private CourseInfoFragment target;

  /**
   * Source must be the fragment's inflated layout; each lookup throws on a missing id or a wrong
   * view type.
   */
  @UiThread
  public CourseInfoFragment_ViewBinding(CourseInfoFragment target, View source) {
    this.target = target;

    // The content field is bound as a WebView, so the view at tvContent in the layout must be one.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivImg = null;
  }
}
