/*
 * Binds MyQrActivity's ivQr field to its view and clears it again. The one-argument constructor
 * searches the window's decor view, and findRequiredViewAsType fails when R.id.ivQr is missing or
 * is not an ImageView.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dc.study.R;

public class MyQrActivity_ViewBinding implements Unbinder {
  private MyQrActivity target;

  @UiThread
  public MyQrActivity_ViewBinding(MyQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrActivity_ViewBinding(MyQrActivity target, View source) {
    this.target = target;

    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrActivity target = this.target;
    // target is nulled before the field is cleared, so a second unbind call hits this check
    // instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
  }
}
