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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten views of ChatActivity and wires six clickable ones, tvCall, ivAdd, tvSend, tvImg,
 * tvFile and tvAccuse, to onViewClicked with the clicked view; tvAccuse gets a listener but no
 * field.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * There is one held view per listener, six in all, and view2131558679 is the only reference to
   * the tvAccuse view because the activity has no field for it.
   */
  private View view2131558678;

  private View view2131558683;

  private View view2131558684;

  private View view2131558686;

  private View view2131558687;

  private View view2131558679;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    view2131558678 = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // its posted re-enable step runs, so a fast double tap on send or call fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // smartRefreshLayout must be a SmartRefreshLayout, or findRequiredViewAsType throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view2131558683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    view2131558684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInput and llBottom must be LinearLayouts; any other layout type under these ids makes the
    // cast throw.
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvImg, "field 'tvImg' and method 'onViewClicked'");
    target.tvImg = Utils.castView(view, R.id.tvImg, "field 'tvImg'", TextView.class);
    view2131558686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFile, "field 'tvFile' and method 'onViewClicked'");
    target.tvFile = Utils.castView(view, R.id.tvFile, "field 'tvFile'", TextView.class);
    view2131558687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // Found with findRequiredView only, so its type is never checked or cast, and a missing id
    // yields an error text that names just the method.
    view = Utils.findRequiredView(source, R.id.tvAccuse, "method 'onViewClicked'");
    view2131558679 = view;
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
    ChatActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the ten fields; tvAccuse has no field to clear.
    target.tvCall = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.ivAdd = null;
    target.tvSend = null;
    target.llInput = null;
    target.etInput = null;
    target.tvImg = null;
    target.tvFile = null;
    target.llBottom = null;

    // All six listeners are removed, including the one on tvAccuse, so none of these views keeps
    // the activity reachable through its listener.
    view2131558678.setOnClickListener(null);
    view2131558678 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;
    view2131558684.setOnClickListener(null);
    view2131558684 = null;
    view2131558686.setOnClickListener(null);
    view2131558686 = null;
    view2131558687.setOnClickListener(null);
    view2131558687 = null;
    view2131558679.setOnClickListener(null);
    view2131558679 = null;
  }
}
