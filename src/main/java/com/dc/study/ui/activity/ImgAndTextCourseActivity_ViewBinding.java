// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the WebView in a root view and stores it in the activity; no listeners are attached, so
 * unbind only clears this field.
 */
public class ImgAndTextCourseActivity_ViewBinding implements Unbinder {
  private ImgAndTextCourseActivity target;

  @UiThread
  public ImgAndTextCourseActivity_ViewBinding(ImgAndTextCourseActivity target) {
    // Uses the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here because no anonymous listener captures it.
   */
  @UiThread
  public ImgAndTextCourseActivity_ViewBinding(ImgAndTextCourseActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAndTextCourseActivity target = this.target;
    // The null check makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
