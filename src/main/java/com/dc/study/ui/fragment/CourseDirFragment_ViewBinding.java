/*
 * Fills CourseDirFragment's two view fields from a root view and clears them on unbind. The
 * constructor looks up each id and casts the view, and fails when a view is missing or has the
 * wrong type. unbind may run only once, because a second call finds target null and throws.
 */
package com.dc.study.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dc.study.R;
import com.welrovio.uilib.widget.EmptyRecyclerView;

public class CourseDirFragment_ViewBinding implements Unbinder {
  private CourseDirFragment target;

  @UiThread
  public CourseDirFragment_ViewBinding(CourseDirFragment target, View source) {
    this.target = target;

    target.tvAllCourse = Utils.findRequiredViewAsType(source, R.id.tvAllCourse, "field 'tvAllCourse'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDirFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.tvAllCourse = null;
    target.rvCourse = null;
  }
}
