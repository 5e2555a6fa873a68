/*
 * Binds SchoolActivity's rvSchoolAbout field to the view with that id and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view. unbind works once
 * and throws if it is called again.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dc.study.R;
import com.welrovio.uilib.widget.EmptyRecyclerView;

public class SchoolActivity_ViewBinding implements Unbinder {
  private SchoolActivity target;

  @UiThread
  public SchoolActivity_ViewBinding(SchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolActivity_ViewBinding(SchoolActivity target, View source) {
    this.target = target;

    // If the id is not found under source, findRequiredViewAsType throws instead of leaving the
    // field null.
    target.rvSchoolAbout = Utils.findRequiredViewAsType(source, R.id.rvSchoolAbout, "field 'rvSchoolAbout'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind fails at the null check above.
    this.target = null;

    target.rvSchoolAbout = null;
  }
}
