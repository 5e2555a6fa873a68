// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds no fields; only the confirm text's tap is routed to the activity's click method, and
 * unbind removes that listener.
 */
public class QuestionFinishActivity_ViewBinding implements Unbinder {
  private QuestionFinishActivity target;

  private View view2131558745;

  @UiThread
  public QuestionFinishActivity_ViewBinding(QuestionFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionFinishActivity_ViewBinding(final QuestionFinishActivity target, View source) {
    this.target = target;

    View view;
    // An untyped lookup is enough, since the view only gets a listener.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'click'");
    view2131558745 = view;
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
    // The target field itself is checked and nulled here; with no activity fields to clear, no
    // local copy is needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching the listener ends its hold on the activity.
    view2131558745.setOnClickListener(null);
    view2131558745 = null;
  }
}
