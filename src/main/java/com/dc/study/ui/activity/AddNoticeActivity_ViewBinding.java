// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.welrovio.uilib.widget.MyTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight views of AddNoticeActivity into its fields and sends clicks on tvSendDataInfo,
 * tvAddSendData and tvCommit to onViewClicked with the clicked view, so the activity tells them
 * apart by id; unbind undoes both.
 */
public class AddNoticeActivity_ViewBinding implements Unbinder {
  private AddNoticeActivity target;

  /**
   * Each clickable view is also held here only so unbind can remove its listener.
   */
  private View view2131558576;

  private View view2131558577;

  private View view2131558578;

  @UiThread
  public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field when the id is missing, and
    // castView throws when the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.tvSendDataInfo, "field 'tvSendDataInfo' and method 'onViewClicked'");
    target.tvSendDataInfo = Utils.castView(view, R.id.tvSendDataInfo, "field 'tvSendDataInfo'", TextView.class);
    view2131558576 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // its re-enable step posted to the main thread runs, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddSendData, "field 'tvAddSendData' and method 'onViewClicked'");
    // Declared as MyTextView, so castView fails if the layout has another view type under this id.
    target.tvAddSendData = Utils.castView(view, R.id.tvAddSendData, "field 'tvAddSendData'", MyTextView.class);
    view2131558577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvReceivePeople = Utils.findRequiredViewAsType(source, R.id.rvReceivePeople, "field 'rvReceivePeople'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131558578 = view;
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
    AddNoticeActivity target = this.target;
    // A second unbind throws here before it touches anything, because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the views after unbind.
    target.tvSendDataInfo = null;
    target.tvAddSendData = null;
    target.tvCount = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvReceivePeople = null;
    target.rvImg = null;
    target.tvCommit = null;

    // Removing the listeners drops their references to the activity.
    view2131558576.setOnClickListener(null);
    view2131558576 = null;
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
  }
}
