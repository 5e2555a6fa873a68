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
 * Connects the notice activity's list and refresh layout to its fields and clears both on unbind.
 */
public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // The lookup checks for EmptyRecyclerView, so the layout view with this id must be that class
    // or a subclass, or an exception names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind stops at the guard
    // above.
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
