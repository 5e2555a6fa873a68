// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only recyclerview and tvTitle of AddNoticeChooseSingleActivity and sets no click
 * listeners, so unbind just clears those two fields.
 */
public class AddNoticeChooseSingleActivity_ViewBinding implements Unbinder {
  private AddNoticeChooseSingleActivity target;

  @UiThread
  public AddNoticeChooseSingleActivity_ViewBinding(AddNoticeChooseSingleActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set, or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoticeChooseSingleActivity_ViewBinding(AddNoticeChooseSingleActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoticeChooseSingleActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvTitle = null;
  }
}
