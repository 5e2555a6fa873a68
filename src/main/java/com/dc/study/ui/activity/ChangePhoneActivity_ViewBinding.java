// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of ChangePhoneActivity; tvGetSmsCode, ivImgCode and tvChange all call
 * onViewClicked with the clicked view, so one handler serves all three by id.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View view2131558629;

  private View view2131558627;

  private View view2131558624;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // These input fields get no listeners, and a wrong view type under any of these ids makes
    // findRequiredViewAsType throw.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.etImgCode, "field 'etImgCode'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetSmsCode, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tvGetSmsCode, "field 'tvGetSmsCode'", TextView.class);
    view2131558629 = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable step runs, so a fast double tap sends a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImgCode, "field 'ivImgCode' and method 'onViewClicked'");
    // ivImgCode must be an ImageView in the layout, or castView throws.
    target.ivImgCode = Utils.castView(view, R.id.ivImgCode, "field 'ivImgCode'", ImageView.class);
    view2131558627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    view2131558624 = view;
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
    ChangePhoneActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etImgCode = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;
    target.ivImgCode = null;
    target.tvChange = null;

    // Listeners are detached in the same order they were attached, and each held view is nulled
    // right after its listener is removed.
    view2131558629.setOnClickListener(null);
    view2131558629 = null;
    view2131558627.setOnClickListener(null);
    view2131558627 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;
  }
}
