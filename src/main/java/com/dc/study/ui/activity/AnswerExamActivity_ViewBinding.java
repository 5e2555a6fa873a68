/*
 * Connects the views of an AnswerExamActivity layout to the activity's fields, sends clicks on
 * seven of them to its onViewClicked method, and undoes all of this on unbind. The constructor
 * finds each view under the given root, casts it to the field's type and stores it on the target.
 * Views that get a click listener are also kept in this object's own fields, so unbind can detach
 * those listeners later. unbind may run once, after the activity no longer needs its views; a
 * second call throws.
 */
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

public class AnswerExamActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AnswerExamActivity target;

  /**
   * Each of these seven view fields holds one view that got a click listener, kept only so unbind
   * can clear that listener; views bound without a listener need no such reference.
   */
  private View view2131297109;

  private View view2131296628;

  private View view2131297093;

  private View view2131297043;

  private View view2131296644;

  private View view2131297138;

  private View view2131297004;

  @UiThread
  public AnswerExamActivity_ViewBinding(AnswerExamActivity target) {
    // Uses the window's decor view as the search root, so the whole activity content is searched;
    // the content view must already be set, or required views are missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerExamActivity_ViewBinding(final AnswerExamActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'onViewClicked'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
    view2131297109 = view;
    // The debouncing listener blocks further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap calls onViewClicked once; every listener
    // passes the clicked view, so onViewClicked must tell the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display or hold content are found and cast in one step and get no listener.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jianDa = Utils.findRequiredViewAsType(source, R.id.jianDa, "field 'jianDa'", LinearLayout.class);
    target.tiankong = Utils.findRequiredViewAsType(source, R.id.tiankong, "field 'tiankong'", LinearLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions, "field 'rvOptions'", RecyclerView.class);
    target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", LinearLayout.class);
    target.tvJianDaTitle = Utils.findRequiredViewAsType(source, R.id.tvJianDaTitle, "field 'tvJianDaTitle'", TextView.class);
    target.tvOptionsTitle = Utils.findRequiredViewAsType(source, R.id.tvOptionsTitle, "field 'tvOptionsTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSeeAnswer, "field 'tvSeeAnswer' and method 'onViewClicked'");
    target.tvSeeAnswer = Utils.castView(view, R.id.tvSeeAnswer, "field 'tvSeeAnswer'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTianKongTitle = Utils.findRequiredViewAsType(source, R.id.tvTianKongTitle, "field 'tvTianKongTitle'", TextView.class);
    target.etTianKong = Utils.findRequiredViewAsType(source, R.id.etTianKong, "field 'etTianKong'", EditText.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer, "field 'tvCorrectAnswer'", TextView.class);
    target.tvJieXiLable = Utils.findRequiredViewAsType(source, R.id.tvJieXiLable, "field 'tvJieXiLable'", TextView.class);
    target.tvJieXi = Utils.findRequiredViewAsType(source, R.id.tvJieXi, "field 'tvJieXi'", TextView.class);
    target.tvMyAnswerLable = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerLable, "field 'tvMyAnswerLable'", TextView.class);
    target.llMyAnswer = Utils.findRequiredViewAsType(source, R.id.llMyAnswer, "field 'llMyAnswer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBackList, "field 'tvBackList' and method 'onViewClicked'");
    target.tvBackList = Utils.castView(view, R.id.tvBackList, "field 'tvBackList'", TextView.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCorrectAnswerLable = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswerLable, "field 'tvCorrectAnswerLable'", TextView.class);
    target.llCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.llCorrectAnswer, "field 'llCorrectAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    AnswerExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null, so it must not touch its
    // views once unbound.
    target.tvPre = null;
    target.ivBack = null;
    target.tvNext = null;
    target.tvFinish = null;
    target.tvType = null;
    target.tvTime = null;
    target.ivImg = null;
    target.jianDa = null;
    target.tiankong = null;
    target.rvOptions = null;
    target.xuanze = null;
    target.tvJianDaTitle = null;
    target.tvOptionsTitle = null;
    target.tvCount = null;
    target.tvSeeAnswer = null;
    target.tvTianKongTitle = null;
    target.etTianKong = null;
    target.tvMyAnswer = null;
    target.tvCorrectAnswer = null;
    target.tvJieXiLable = null;
    target.tvJieXi = null;
    target.tvMyAnswerLable = null;
    target.llMyAnswer = null;
    target.tvBackList = null;
    target.tvCorrectAnswerLable = null;
    target.llCorrectAnswer = null;

    // Each anonymous listener captures the target activity, so it is detached before the reference
    // is dropped, or the view would keep the activity reachable.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
  }
}
