// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CommonTipDialog_ViewBinding implements Unbinder {
  private CommonTipDialog target;

  /**
   * Keeps the tvCancle view so unbind() can clear its click listener.
   */
  private View view2131558901;

  /**
   * Keeps the tvSure view for the same reason.
   */
  private View view2131558745;

  @UiThread
  public CommonTipDialog_ViewBinding(CommonTipDialog target) {
    // A dialog is bound through its window's decor view, so the dialog's content must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTipDialog_ViewBinding(final CommonTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tvCancle, "field 'tvCancle'", TextView.class);
    view2131558901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onViewClicked. The clicked view is passed along so the
        // handler can tell which button fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view2131558745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTipDialog target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancle = null;
    target.tvSure = null;

    // The listeners capture the dialog, so they are detached before the view references are
    // dropped.
    view2131558901.setOnClickListener(null);
    view2131558901 = null;
    view2131558745.setOnClickListener(null);
    view2131558745 = null;
  }
}
