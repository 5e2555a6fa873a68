// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the notice screen's refresh container and list in a root view and stores them; with no
 * listeners, unbind only clears the two fields.
 */
public class MyNoticeActivity_ViewBinding implements Unbinder {
  private MyNoticeActivity target;

  @UiThread
  public MyNoticeActivity_ViewBinding(MyNoticeActivity target) {
    // The decor view is the search root, so the layout must be set on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoticeActivity_ViewBinding(MyNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has a different
    // type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoticeActivity target = this.target;
    // The first unbind clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
