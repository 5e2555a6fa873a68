// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.welrovio.uilib.widget.MyTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the course detail screen's tabs, pager, two images and two labels in one root view,
 * stores them in the activity's fields and routes ivBack clicks to click(View); unbind() reverses
 * all of it.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View view2131558584;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or
    // every required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.myTab = Utils.findRequiredViewAsType(source, R.id.myTab, "field 'myTab'", MyTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.viewBg, "field 'viewBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // ivBack gets a click handler but no field in the activity, so view2131558584 is the only
    // reference kept for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    view2131558584 = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // then passes the tapped view to click.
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
    CourseDetailActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTab = null;
    target.viewpager = null;
    target.viewBg = null;
    target.tvTitle = null;
    target.tvTeacher = null;
    target.ivBg = null;

    view2131558584.setOnClickListener(null);
    view2131558584 = null;
  }
}
