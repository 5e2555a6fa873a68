// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.welrovio.uilib.widget.MyFragmentTabHost;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the tab host in a root view and stores it in the activity; with no listeners, unbind only
 * clears that field.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if myTabHost is missing or is not that widget type.
    target.myTabHost = Utils.findRequiredViewAsType(source, R.id.myTabHost, "field 'myTabHost'", MyFragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTabHost = null;
  }
}
