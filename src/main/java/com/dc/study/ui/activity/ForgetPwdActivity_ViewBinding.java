// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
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
 * Binds the password reset screen's phone, picture code and verification code fields and labels,
 * plus two clickable controls whose clicks both go to click(View).
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * This field and view2131558709 hold tvGetCode and btnNext so their listeners can be removed in
   * unbind.
   */
  private View view2131558708;

  private View view2131558709;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Eight plain lookups come first; any missing id or wrong type throws and stops the binding
    // partway.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tvVerifyPhone, "field 'tvVerifyPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvPicCode = Utils.findRequiredViewAsType(source, R.id.tvPicCode, "field 'tvPicCode'", TextView.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.etPicCode, "field 'etPicCode'", EditText.class);
    target.ivPicCode = Utils.findRequiredViewAsType(source, R.id.ivPicCode, "field 'ivPicCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // tvGetCode is stored as a field and clickable, so it is found untyped, cast, then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131558708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btnNext shares the click handler with tvGetCode; click must use the passed view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", AppCompatButton.class);
    view2131558709 = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvVerifyPhone = null;
    target.etPhone = null;
    target.tvPicCode = null;
    target.etPicCode = null;
    target.ivPicCode = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnNext = null;

    // Removing both listeners breaks the references from these views back to the activity.
    view2131558708.setOnClickListener(null);
    view2131558708 = null;
    view2131558709.setOnClickListener(null);
    view2131558709 = null;
  }
}
