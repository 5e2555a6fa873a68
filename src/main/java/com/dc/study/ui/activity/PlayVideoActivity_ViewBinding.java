// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.dc.study.ui.widget.VideoPlayerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the video activity's player and toolbar fields and clears both on unbind.
 */
public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // The field is detailPlayer but the layout id is detail_player; the view found there must be a
    // VideoPlayerView for the type check to pass.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", VideoPlayerView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a later unbind throw rather than touch the fields again.
    this.target = null;

    target.detailPlayer = null;
    target.myToolbar = null;
  }
}
