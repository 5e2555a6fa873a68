// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the views of an answer-review screen in a root view and stores them in the activity's
 * fields. It also routes clicks on the back, previous, next and back-to-list views to the
 * activity's single onViewClicked. The constructor must run after the activity's layout is in
 * place, because every lookup is required and throws when a view is missing or has another type.
 * unbind reverses the work: it drops the activity, nulls its fields and removes the four
 * listeners, and it may run only once.
 */
public class SeeJieXiActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set by the constructor and cleared by unbind. A second unbind sees null here
   * and throws.
   */
  private SeeJieXiActivity target;

  /**
   * The binding keeps its own reference to the clickable back view. unbind nulls the activity's
   * fields before detaching listeners, so it needs this copy to remove the listener. The next
   * three fields do the same for the previous, next and back-to-list views.
   */
  private View view2131558584;

  private View view2131558606;

  private View view2131558583;

  private View view2131558604;

  @UiThread
  public SeeJieXiActivity_ViewBinding(SeeJieXiActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeJieXiActivity_ViewBinding(final SeeJieXiActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is found, cast into the activity field, copied
    // into the matching binding field, and given a listener.
    View view;
    // Throws IllegalStateException naming the field when the id is absent from source or the view
    // is not a TextView. A layout change therefore fails here at bind time rather than as a null
    // later.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions, "field 'rvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131558584 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All four clickable views call the same onViewClicked, which gets the clicked view
    // and must tell the sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvMyAnswerLable = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerLable, "field 'tvMyAnswerLable'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
    target.llMyAnswer = Utils.findRequiredViewAsType(source, R.id.llMyAnswer, "field 'llMyAnswer'", LinearLayout.class);
    target.tvCorrectAnswerLable = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswerLable, "field 'tvCorrectAnswerLable'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer, "field 'tvCorrectAnswer'", TextView.class);
    target.llCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.llCorrectAnswer, "field 'llCorrectAnswer'", LinearLayout.class);
    target.tvJieXiLable = Utils.findRequiredViewAsType(source, R.id.tvJieXiLable, "field 'tvJieXiLable'", TextView.class);
    target.tvJieXi = Utils.findRequiredViewAsType(source, R.id.tvJieXi, "field 'tvJieXi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'onViewClicked'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
    view2131558606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131558583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackList, "field 'tvBackList' and method 'onViewClicked'");
    target.tvBackList = Utils.castView(view, R.id.tvBackList, "field 'tvBackList'", TextView.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTianKong = Utils.findRequiredViewAsType(source, R.id.etTianKong, "field 'etTianKong'", EditText.class);
    target.ivJianDaImg = Utils.findRequiredViewAsType(source, R.id.ivJianDaImg, "field 'ivJianDaImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeJieXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.rvOptions = null;
    target.ivBack = null;
    target.tvCount = null;
    target.tvMyAnswerLable = null;
    target.tvMyAnswer = null;
    target.llMyAnswer = null;
    target.tvCorrectAnswerLable = null;
    target.tvCorrectAnswer = null;
    target.llCorrectAnswer = null;
    target.tvJieXiLable = null;
    target.tvJieXi = null;
    target.tvPre = null;
    target.tvNext = null;
    target.tvBackList = null;
    target.etTianKong = null;
    target.ivJianDaImg = null;

    // Each anonymous listener holds the activity, so a view left with its listener would keep the
    // activity reachable.
    view2131558584.setOnClickListener(null);
    view2131558584 = null;
    view2131558606.setOnClickListener(null);
    view2131558606 = null;
    view2131558583.setOnClickListener(null);
    view2131558583 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
  }
}
