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
 * Finds a refresh layout and a list view in a root view and stores them in the activity's fields,
 * with no click handling; unbind, allowed once, nulls both fields.
 */
public class SignUpAuditActivity_ViewBinding implements Unbinder {
  private SignUpAuditActivity target;

  @UiThread
  public SignUpAuditActivity_ViewBinding(SignUpAuditActivity target) {
    // The window's decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpAuditActivity_ViewBinding(SignUpAuditActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so a mismatched
    // layout fails at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvSignUpList = Utils.findRequiredViewAsType(source, R.id.rvSignUpList, "field 'rvSignUpList'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvSignUpList = null;
  }
}
