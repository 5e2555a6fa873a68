/*
 * Binds the views of a SetNewPwdActivity layout into the activity's fields and sends clicks on the
 * set-and-login button to its click method. The constructor finds each view by id under a root
 * view and fails if any view is missing or has the wrong type. A single later call to unbind
 * clears the fields and the listener.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

public class SetNewPwdActivity_ViewBinding implements Unbinder {
  private SetNewPwdActivity target;

  private View btnSetAndLoginView;

  @UiThread
  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tvVerifyPhone, "field 'tvVerifyPhone'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.tvPwdTwo = Utils.findRequiredViewAsType(source, R.id.tvPwdTwo, "field 'tvPwdTwo'", TextView.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.etPwdTwo, "field 'etPwdTwo'", EditText.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetAndLogin, "field 'btnSetAndLogin' and method 'click'");
    target.btnSetAndLogin = Utils.castView(view, R.id.btnSetAndLogin, "field 'btnSetAndLogin'", AppCompatButton.class);
    // The button view is also kept here so unbind can detach its listener after the activity field
    // has been nulled.
    btnSetAndLoginView = view;
    // The debouncing listener filters out rapid repeated clicks before calling click.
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
    SetNewPwdActivity target = this.target;
    // A second call throws, so unbind can only be used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerifyPhone = null;
    target.tvPwd = null;
    target.etPwd = null;
    target.tvPwdTwo = null;
    target.etPwdTwo = null;
    target.tvWarn = null;
    target.btnSetAndLogin = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnSetAndLoginView.setOnClickListener(null);
    btnSetAndLoginView = null;
  }
}
