// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.king.zxing.ViewfinderView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the camera surface, finder overlay, flash icon and photo text, and sends taps on both the
 * photo text and the photo icon to the same click method, which must tell them apart by the view
 * it receives.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Holds the photo text so unbind can remove its listener.
   */
  private View view2131558750;

  /**
   * Holds the photo icon; the binding's only reference to it, since the activity gets no field for
   * it.
   */
  private View view2131558749;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
    // A single lookup serves both the field and the listener, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvPhoto, "field 'tvPhoto' and method 'click'");
    target.tvPhoto = Utils.castView(view, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    view2131558750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The photo icon gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "method 'click'");
    view2131558749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.ivFlash = null;
    // The activity fields are cleared first, then the kept views lose their listeners.
    target.tvPhoto = null;

    // Removing both listeners ends the anonymous listeners' hold on the activity.
    view2131558750.setOnClickListener(null);
    view2131558750 = null;
    view2131558749.setOnClickListener(null);
    view2131558749 = null;
  }
}
