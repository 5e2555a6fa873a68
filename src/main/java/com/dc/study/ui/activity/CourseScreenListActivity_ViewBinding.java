// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.welrovio.uilib.widget.MyTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the course list screen's back button, tab bar, two lists, refresh container, a layout and
 * the title in one root view, with ivBack clicks sent to click(View).
 */
public class CourseScreenListActivity_ViewBinding implements Unbinder {
  private CourseScreenListActivity target;

  private View view2131558584;

  @UiThread
  public CourseScreenListActivity_ViewBinding(CourseScreenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScreenListActivity_ViewBinding(final CourseScreenListActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is both stored in a field and given a click handler, so it is fetched untyped first
    // and cast after; findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'click'");
    // castView throws IllegalStateException when the view is not an ImageView, quoting the
    // description string in the message.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131558584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each required lookup throws when its id is missing or its type differs, so the layout must
    // contain all of these views.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.myTab, "field 'myTab'", MyTabLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", EmptyRecyclerView.class);
    target.rvCourseType = Utils.findRequiredViewAsType(source, R.id.rvCourseType, "field 'rvCourseType'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llMoNiShiTi = Utils.findRequiredViewAsType(source, R.id.llMoNiShiTi, "field 'llMoNiShiTi'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScreenListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the null check instead of
    // touching the fields again.
    this.target = null;

    target.ivBack = null;
    target.ivBg = null;
    target.myTab = null;
    target.rvCourse = null;
    target.rvCourseType = null;
    target.smartRefreshLayout = null;
    target.llMoNiShiTi = null;
    target.tvTitle = null;

    // Removing the listener cuts the reference from the button back to the activity, which the
    // anonymous listener captured.
    view2131558584.setOnClickListener(null);
    view2131558584 = null;
  }
}
