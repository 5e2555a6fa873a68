// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds recyclerview and tvSeeAnswer of AnswerResultActivity; a click on tvSeeAnswer calls the
 * no-argument onViewClicked, so the handler is not told which view was clicked.
 */
public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  private View view2131558605;

  @UiThread
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSeeAnswer, "field 'tvSeeAnswer' and method 'onViewClicked'");
    target.tvSeeAnswer = Utils.castView(view, R.id.tvSeeAnswer, "field 'tvSeeAnswer'", TextView.class);
    view2131558605 = view;
    // The debouncing listener ignores a repeat click until its posted re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw.
    this.target = null;

    target.recyclerview = null;
    target.tvSeeAnswer = null;

    // Removing the listener drops its reference to the activity.
    view2131558605.setOnClickListener(null);
    view2131558605 = null;
  }
}
