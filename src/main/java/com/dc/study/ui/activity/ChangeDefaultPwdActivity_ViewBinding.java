// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of ChangeDefaultPwdActivity: three password inputs and their three titles, a
 * tip, a title and tvChange, whose click calls the no-argument onViewClicked.
 */
public class ChangeDefaultPwdActivity_ViewBinding implements Unbinder {
  private ChangeDefaultPwdActivity target;

  /**
   * Only tvChange gets a listener, so this is the only view that unbind must detach.
   */
  private View view2131558624;

  @UiThread
  public ChangeDefaultPwdActivity_ViewBinding(ChangeDefaultPwdActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDefaultPwdActivity_ViewBinding(final ChangeDefaultPwdActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: the layout must contain each id, including the three title
    // views, or construction stops with IllegalStateException at the first one missing.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.etNewPwdAgain, "field 'etNewPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    view2131558624 = view;
    // The debouncing listener ignores further clicks until its posted re-enable step runs, so a
    // fast double tap on tvChange calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPwdTip = Utils.findRequiredViewAsType(source, R.id.tvPwdTip, "field 'tvPwdTip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOldPwdTitle = Utils.findRequiredViewAsType(source, R.id.tvOldPwdTitle, "field 'tvOldPwdTitle'", TextView.class);
    target.tvNewPwdTitle = Utils.findRequiredViewAsType(source, R.id.tvNewPwdTitle, "field 'tvNewPwdTitle'", TextView.class);
    target.tvNewPwdAgainTitle = Utils.findRequiredViewAsType(source, R.id.tvNewPwdAgainTitle, "field 'tvNewPwdAgainTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDefaultPwdActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
    target.tvChange = null;
    target.tvPwdTip = null;
    target.tvTitle = null;
    target.tvOldPwdTitle = null;
    target.tvNewPwdTitle = null;
    target.tvNewPwdAgainTitle = null;

    // Detaching the listener drops its reference to the activity.
    view2131558624.setOnClickListener(null);
    view2131558624 = null;
  }
}
