/*
 * Binds the views of a MineFragment layout into the fragment's fields and sends clicks on four of
 * them (ivSet, tvChangeInfo, tvToLogin, tvPrivacy) to the fragment's onViewClicked. The
 * constructor looks up each id in source and casts it to the field's type, keeping the four
 * clickable views in its own fields. unbind reverses all of this: it clears the fragment's fields,
 * then detaches the listeners through those saved views. The object may be unbound only once,
 * since target is null after the first call and a second call throws.
 */
package com.dc.study.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;
import com.welrovio.uilib.widget.MyNesScrollView;
import com.welrovio.uilib.widget.MyTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private MineFragment target;

  /**
   * The clickable views are held here as well as in the fragment, so unbind can still reach them
   * after it nulls the fragment's fields.
   */
  private View ivSetView;

  private View tvChangeInfoView;

  private View tvToLoginView;

  private View tvPrivacyView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    // ButterKnife's debouncing listener drops a tap that comes before the previous tap has been
    // handled, so rapid taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference to them
    // is kept here.
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvBMInfo = Utils.findRequiredViewAsType(source, R.id.tvBMInfo, "field 'tvBMInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeInfo, "field 'tvChangeInfo' and method 'onViewClicked'");
    target.tvChangeInfo = Utils.castView(view, R.id.tvChangeInfo, "field 'tvChangeInfo'", MyTextView.class);
    tvChangeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNesScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.flTitle, "field 'flTitle'", FrameLayout.class);
    target.tvMineWelcomeText = Utils.findRequiredViewAsType(source, R.id.tvMineWelcomeText, "field 'tvMineWelcomeText'", TextView.class);
    target.tvMineWelcomeText1 = Utils.findRequiredViewAsType(source, R.id.tvMineWelcomeText1, "field 'tvMineWelcomeText1'", TextView.class);
    target.ivNoLogin = Utils.findRequiredViewAsType(source, R.id.ivNoLogin, "field 'ivNoLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvToLogin, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tvToLogin, "field 'tvToLogin'", TextView.class);
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSHWTGReason = Utils.findRequiredViewAsType(source, R.id.tvSHWTGReason, "field 'tvSHWTGReason'", TextView.class);
    target.tvSHWTG = Utils.findRequiredViewAsType(source, R.id.tvSHWTG, "field 'tvSHWTG'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // This guard is what makes a second unbind fail instead of clearing an already cleared
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the guard above.
    this.target = null;

    target.ivSet = null;
    target.ivAvator = null;
    target.tvName = null;
    target.recyclerview = null;
    target.tvBMInfo = null;
    target.tvChangeInfo = null;
    target.tvState = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.flTitle = null;
    target.tvMineWelcomeText = null;
    target.tvMineWelcomeText1 = null;
    target.ivNoLogin = null;
    target.tvToLogin = null;
    target.tvSHWTGReason = null;
    target.tvSHWTG = null;
    target.clContent = null;
    target.tvPrivacy = null;

    // Listeners are removed through the saved views because the fragment's fields were nulled
    // above.
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    tvChangeInfoView.setOnClickListener(null);
    tvChangeInfoView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
