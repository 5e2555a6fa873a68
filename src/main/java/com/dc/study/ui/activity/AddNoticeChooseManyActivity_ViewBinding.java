// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of AddNoticeChooseManyActivity; cbAll, tvNext and ivCheck each send clicks to
 * onViewClicked with the clicked view, and unbind clears the fields and listeners in that same
 * order.
 */
public class AddNoticeChooseManyActivity_ViewBinding implements Unbinder {
  private AddNoticeChooseManyActivity target;

  /**
   * Held only so unbind can detach the listener that the constructor sets on this view.
   */
  private View view2131558581;

  private View view2131558583;

  private View view2131558580;

  @UiThread
  public AddNoticeChooseManyActivity_ViewBinding(AddNoticeChooseManyActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before this runs, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoticeChooseManyActivity_ViewBinding(final AddNoticeChooseManyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbAll, "field 'cbAll' and method 'onViewClicked'");
    // cbAll is cast to TextView, so any TextView subclass in the layout passes this check.
    target.cbAll = Utils.castView(view, R.id.cbAll, "field 'cbAll'", TextView.class);
    view2131558581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131558583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any required view is missing, the exception stops the constructor part way, and the
    // fields and listeners bound before that point stay set on the target.
    view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    view2131558580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoticeChooseManyActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAll = null;
    target.recyclerview = null;
    target.tvNext = null;
    target.ivCheck = null;
    target.tvTitle = null;

    // Detaching each listener drops its reference to the activity before the held view is cleared.
    view2131558581.setOnClickListener(null);
    view2131558581 = null;
    view2131558583.setOnClickListener(null);
    view2131558583 = null;
    view2131558580.setOnClickListener(null);
    view2131558580 = null;
  }
}
