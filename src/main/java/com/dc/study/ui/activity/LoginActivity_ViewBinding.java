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
 * Binds the login screen's phone and password fields and five clickable controls, sending every
 * click to click(View); unbind clears the fields and all five listeners.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can detach its listener, including
   * ivBack, which has no field in the activity.
   */
  private View view2131558716;

  private View view2131558717;

  private View view2131558718;

  private View view2131558715;

  private View view2131558584;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // Views that are both fields and clickable are found untyped, cast into the field, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'click'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    view2131558716 = view;
    // All five listeners call the same click method with the tapped view, so that method must
    // separate the buttons by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'click'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view2131558717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'click'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131558718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ivIsShowPwd is stored as an ImageView and is clickable like the text buttons.
    view = Utils.findRequiredView(source, R.id.ivIsShowPwd, "field 'ivIsShowPwd' and method 'click'");
    target.ivIsShowPwd = Utils.castView(view, R.id.ivIsShowPwd, "field 'ivIsShowPwd'", ImageView.class);
    view2131558715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ivBack is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    view2131558584 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above.
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.ivIsShowPwd = null;

    // Each listener is removed because the anonymous listener captures the activity and would keep
    // it reachable from the view.
    view2131558716.setOnClickListener(null);
    view2131558716 = null;
    view2131558717.setOnClickListener(null);
    view2131558717 = null;
    view2131558718.setOnClickListener(null);
    view2131558718 = null;
    view2131558715.setOnClickListener(null);
    view2131558715 = null;
    view2131558584.setOnClickListener(null);
    view2131558584 = null;
  }
}
