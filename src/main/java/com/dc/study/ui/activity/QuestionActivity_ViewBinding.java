// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Besides the list field, connects the toolbar's right-hand text to the activity's click method
 * and keeps that view so unbind can detach the listener again.
 */
public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View view2131558611;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    // findRequiredView is used without a type, because only a listener is attached and no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tvToolbarRight, "method 'click'");
    view2131558611 = view;
    // The listener passes the tapped view to click, so the activity can branch on it; the
    // library's debouncing drops rapid repeat taps.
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
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;

    // Removing the listener ends the anonymous listener's hold on the activity through this view.
    view2131558611.setOnClickListener(null);
    view2131558611 = null;
  }
}
