// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity.bigimg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.github.chrisbanes.photoview.PhotoView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores the fragment's zoomable photo view, progress bar and frame layout, found in a root view,
 * into the fragment's fields; unbind, allowed once, nulls them.
 */
public class ViewImagesFragment_ViewBinding implements Unbinder {
  private ViewImagesFragment target;

  /**
   * The caller passes the fragment's inflated root as source. No decor-view constructor exists
   * because a fragment has no window of its own.
   */
  @UiThread
  public ViewImagesFragment_ViewBinding(ViewImagesFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view at it is not a PhotoView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
    target.frameLayout = null;
  }
}
