/*
 * Looks up rvLevelKeBie by R.id.rvLevelKeBie in a source view and assigns it to the activity,
 * defaulting to the window's decor view. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.dc.study.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dc.study.R;

public class LevelKeBieActivity_ViewBinding implements Unbinder {
  private LevelKeBieActivity target;

  @UiThread
  public LevelKeBieActivity_ViewBinding(LevelKeBieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelKeBieActivity_ViewBinding(LevelKeBieActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is absent or is not a RecyclerView.
    target.rvLevelKeBie = Utils.findRequiredViewAsType(source, R.id.rvLevelKeBie, "field 'rvLevelKeBie'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelKeBieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLevelKeBie = null;
  }
}
