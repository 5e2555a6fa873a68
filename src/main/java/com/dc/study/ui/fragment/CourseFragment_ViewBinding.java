// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Finds a course page's list, refresh layout, containers, status and title texts in a fragment's
 * root view and stores them in the fragment's fields. Clicks on the image and the four text
 * entries go to the fragment's onViewClicked. The fragment must keep the binding and call unbind
 * once, which nulls the eleven fields and removes the five listeners.
 */
public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it is null after unbind, which is how a repeat unbind is detected.
   */
  private CourseFragment target;

  /**
   * Binding's own reference to the clickable image. With the next four fields, it lets unbind
   * detach listeners after the fragment's fields are nulled.
   */
  private View view2131558595;

  private View view2131558907;

  private View view2131558908;

  private View view2131558909;

  private View view2131558910;

  /**
   * Only a root-view constructor exists, so the caller supplies the fragment's inflated view. The
   * fragment parameter is final because each listener captures it.
   */
  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // Non-clickable views go through findRequiredViewAsType, which finds and casts in one step and
    // throws, naming the field, on a missing id or wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.llCourse, "field 'llCourse'", LinearLayout.class);
    target.flCourse = Utils.findRequiredViewAsType(source, R.id.flCourse, "field 'flCourse'", FrameLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // Clickable views take two steps: findRequiredView, whose error names both field and method,
    // then castView for the field's type.
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
    view2131558595 = view;
    // Debounced: a click arriving while an earlier one is still pending is dropped. Clicks that
    // get through reach onViewClicked with the clicked view, the only thing that tells the five
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLianXi, "field 'tvLianXi' and method 'onViewClicked'");
    target.tvLianXi = Utils.castView(view, R.id.tvLianXi, "field 'tvLianXi'", TextView.class);
    view2131558907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoNi, "field 'tvMoNi' and method 'onViewClicked'");
    target.tvMoNi = Utils.castView(view, R.id.tvMoNi, "field 'tvMoNi'", TextView.class);
    view2131558908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhenTi, "field 'tvZhenTi' and method 'onViewClicked'");
    target.tvZhenTi = Utils.castView(view, R.id.tvZhenTi, "field 'tvZhenTi'", TextView.class);
    view2131558909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCuoTi, "field 'tvCuoTi' and method 'onViewClicked'");
    target.tvCuoTi = Utils.castView(view, R.id.tvCuoTi, "field 'tvCuoTi'", TextView.class);
    view2131558910 = view;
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
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.llCourse = null;
    target.flCourse = null;
    target.tvState = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvLianXi = null;
    target.tvMoNi = null;
    target.tvZhenTi = null;
    target.tvCuoTi = null;

    // Each listener holds the fragment, so a view kept past the fragment's view lifetime would
    // otherwise keep the fragment reachable.
    view2131558595.setOnClickListener(null);
    view2131558595 = null;
    view2131558907.setOnClickListener(null);
    view2131558907 = null;
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131558909.setOnClickListener(null);
    view2131558909 = null;
    view2131558910.setOnClickListener(null);
    view2131558910 = null;
  }
}
