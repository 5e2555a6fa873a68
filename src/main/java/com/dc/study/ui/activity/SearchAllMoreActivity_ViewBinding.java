// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.internal.FlowLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the same view set as the general search screen: text input, history label, flow and
 * container, result container, refresh layout and list. Taps on the delete icon, back icon and
 * cancel text all go to onViewClicked with the tapped view, which must branch on it. The three
 * clickable views are kept in this binding so unbind can detach their listeners.
 */
public class SearchAllMoreActivity_ViewBinding implements Unbinder {
  private SearchAllMoreActivity target;

  /**
   * Holds the delete icon until unbind removes its listener.
   */
  private View view2131558756;

  /**
   * Holds the back icon until unbind.
   */
  private View view2131558584;

  /**
   * Holds the cancel text until unbind.
   */
  private View view2131558753;

  @UiThread
  public SearchAllMoreActivity_ViewBinding(SearchAllMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllMoreActivity_ViewBinding(final SearchAllMoreActivity target, View source) {
    this.target = target;

    // One local is reused for all three clickable lookups, and each result is saved to its own
    // field before the next lookup.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The description lists both the field and the method, so a missing view is reported with
    // both.
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClicked'");
    // The type check comes after the lookup, so a non-ImageView at this id throws with the field
    // name.
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    view2131558756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tvSearchHistory, "field 'tvSearchHistory'", TextView.class);
    // The flow layout type is the design library's internal FlowLayout, and the layout must
    // declare that class.
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.flSearchHistory, "field 'flSearchHistory'", FlowLayout.class);
    target.clSearchHistory = Utils.findRequiredViewAsType(source, R.id.clSearchHistory, "field 'clSearchHistory'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131558584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel text is bound as a field and also gets the shared click listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131558753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSearchData = Utils.findRequiredViewAsType(source, R.id.clSearchData, "field 'clSearchData'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The list must be an EmptyRecyclerView for the typed lookup to succeed.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled first, a second unbind throws at the guard.
    this.target = null;

    target.etSearch = null;
    target.ivDel = null;
    target.tvSearchHistory = null;
    target.flSearchHistory = null;
    target.clSearchHistory = null;
    target.ivBack = null;
    target.tvCancel = null;
    target.clSearchData = null;
    target.smartRefreshLayout = null;
    target.recyclerview = null;

    // The listeners are removed so the anonymous listeners, which capture the activity, drop their
    // link to it.
    view2131558756.setOnClickListener(null);
    view2131558756 = null;
    view2131558584.setOnClickListener(null);
    view2131558584 = null;
    view2131558753.setOnClickListener(null);
    view2131558753 = null;
  }
}
