// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dc.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a home page's views from the fragment's root view into its fields. Clicks on thirteen
 * views, including the course text, several image and text entries, a background view, the message
 * count and the scan image, go to the fragment's single onViewClicked. The other fields are
 * display-only lookups: the toolbar, refresh layout, banner, course-choice panel and list, day
 * texts and group, and the teacher message. unbind may run once; it nulls all twenty-eight fields
 * and detaches the thirteen listeners through the binding's own view references.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind clears it and throws if it is already null.
   */
  private HomeFragment target;

  /**
   * First of thirteen binding-held references to the clickable views, declared in the order the
   * constructor binds them. unbind needs these because it nulls the fragment's fields before
   * detaching listeners.
   */
  private View view2131558914;

  private View view2131558920;

  private View view2131558919;

  private View view2131558921;

  private View view2131558923;

  private View view2131558930;

  private View view2131558926;

  private View view2131558688;

  private View view2131558915;

  private View view2131558929;

  private View view2131558924;

  private View view2131558916;

  private View view2131558925;

  /**
   * Only a root-view constructor exists, so the caller passes the fragment's inflated view. The
   * target is final because every listener captures it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a wrong view type throws here with the field named, so
    // layout mismatches surface at bind time.
    target.viewToolbar = Utils.findRequiredViewAsType(source, R.id.viewToolbar, "field 'viewToolbar'", ConstraintLayout.class);
    // Clickable views are found with an error text naming both field and method, then cast by
    // castView, copied into a binding field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tvCourse, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    view2131558914 = view;
    // Debounced: a click arriving while an earlier one is still pending is dropped. Every click
    // goes to the same onViewClicked with the clicked view as its only means of telling the
    // thirteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangeCourse = Utils.findRequiredViewAsType(source, R.id.tvChangeCourse, "field 'tvChangeCourse'", TextView.class);
    target.tvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tvCourseInfo, "field 'tvCourseInfo'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The banner comes from the banner library; a different class at this id makes the lookup
    // throw.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.ivZhuanShengBen, "field 'ivZhuanShengBen' and method 'onViewClicked'");
    target.ivZhuanShengBen = Utils.castView(view, R.id.ivZhuanShengBen, "field 'ivZhuanShengBen'", ImageView.class);
    view2131558920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGaoShengZhuan, "field 'ivGaoShengZhuan' and method 'onViewClicked'");
    target.ivGaoShengZhuan = Utils.castView(view, R.id.ivGaoShengZhuan, "field 'ivGaoShengZhuan'", ImageView.class);
    view2131558919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGaoShengBen, "field 'ivGaoShengBen' and method 'onViewClicked'");
    target.ivGaoShengBen = Utils.castView(view, R.id.ivGaoShengBen, "field 'ivGaoShengBen'", ImageView.class);
    view2131558921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdultTest, "field 'tvAdultTest' and method 'onViewClicked'");
    target.tvAdultTest = Utils.castView(view, R.id.tvAdultTest, "field 'tvAdultTest'", TextView.class);
    view2131558923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdultTestInto, "field 'ivAdultTestInto' and method 'onViewClicked'");
    target.ivAdultTestInto = Utils.castView(view, R.id.ivAdultTestInto, "field 'ivAdultTestInto'", ImageView.class);
    view2131558930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobTrain, "field 'tvJobTrain' and method 'onViewClicked'");
    target.tvJobTrain = Utils.castView(view, R.id.tvJobTrain, "field 'tvJobTrain'", TextView.class);
    view2131558926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to tvClickSignUp are looked up for display only and get no listener from
    // this binding.
    target.viewChooseCourse = Utils.findRequiredViewAsType(source, R.id.viewChooseCourse, "field 'viewChooseCourse'", ConstraintLayout.class);
    target.rvChooseCourse = Utils.findRequiredViewAsType(source, R.id.rvChooseCourse, "field 'rvChooseCourse'", RecyclerView.class);
    target.tvAdultTestTitle = Utils.findRequiredViewAsType(source, R.id.tvAdultTestTitle, "field 'tvAdultTestTitle'", TextView.class);
    target.tvClickSignUp = Utils.findRequiredViewAsType(source, R.id.tvClickSignUp, "field 'tvClickSignUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
    // Stored straight from findRequiredView without castView, since the field is typed as a plain
    // View and any view at this id fits.
    target.viewBg = view;
    view2131558688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount' and method 'onViewClicked'");
    target.tvMsgCount = Utils.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'", TextView.class);
    view2131558915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangeMsgCount = Utils.findRequiredViewAsType(source, R.id.tvChangeMsgCount, "field 'tvChangeMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSignUpInput, "field 'tvSignUpInput' and method 'onViewClicked'");
    // Cast to ImageView; castView throws, naming the field, if the view at this id is another
    // type.
    target.tvSignUpInput = Utils.castView(view, R.id.tvSignUpInput, "field 'tvSignUpInput'", ImageView.class);
    view2131558929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHaveDay = Utils.findRequiredViewAsType(source, R.id.tvHaveDay, "field 'tvHaveDay'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'tvDayCount'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // The constraint Group is found by id in the same root like any other view, with the same type
    // check.
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.groupDay, "field 'groupDay'", Group.class);
    target.tvTeacherMsg = Utils.findRequiredViewAsType(source, R.id.tvTeacherMsg, "field 'tvTeacherMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEducationQuery, "field 'tvEducationQuery' and method 'onViewClicked'");
    target.tvEducationQuery = Utils.castView(view, R.id.tvEducationQuery, "field 'tvEducationQuery'", TextView.class);
    view2131558924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131558916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdmitQuery, "field 'tvAdmitQuery' and method 'onViewClicked'");
    target.tvAdmitQuery = Utils.castView(view, R.id.tvAdmitQuery, "field 'tvAdmitQuery'", TextView.class);
    view2131558925 = view;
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
    HomeFragment target = this.target;
    // Fails fast on a repeated unbind, since the views were already released the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views. This matters for a fragment, whose
    // instance can outlive its view hierarchy.
    target.viewToolbar = null;
    target.tvCourse = null;
    target.tvChangeCourse = null;
    target.tvCourseInfo = null;
    target.smartRefreshLayout = null;
    target.banner = null;
    target.ivZhuanShengBen = null;
    target.ivGaoShengZhuan = null;
    target.ivGaoShengBen = null;
    target.tvAdultTest = null;
    target.ivAdultTestInto = null;
    target.tvJobTrain = null;
    target.viewChooseCourse = null;
    target.rvChooseCourse = null;
    target.tvAdultTestTitle = null;
    target.tvClickSignUp = null;
    target.viewBg = null;
    target.tvMsgCount = null;
    target.tvChangeMsgCount = null;
    target.tvSignUpInput = null;
    target.tvHaveDay = null;
    target.tvDayCount = null;
    target.tvDay = null;
    target.groupDay = null;
    target.tvTeacherMsg = null;
    target.tvEducationQuery = null;
    target.ivScan = null;
    target.tvAdmitQuery = null;

    // Each listener holds the fragment, so detaching them stops views that are still alive from
    // keeping it reachable.
    view2131558914.setOnClickListener(null);
    view2131558914 = null;
    view2131558920.setOnClickListener(null);
    view2131558920 = null;
    view2131558919.setOnClickListener(null);
    view2131558919 = null;
    view2131558921.setOnClickListener(null);
    view2131558921 = null;
    view2131558923.setOnClickListener(null);
    view2131558923 = null;
    view2131558930.setOnClickListener(null);
    view2131558930 = null;
    view2131558926.setOnClickListener(null);
    view2131558926 = null;
    // The background view is detached through the binding's copy like the others, even though its
    // fragment field was typed as a plain View.
    view2131558688.setOnClickListener(null);
    view2131558688 = null;
    view2131558915.setOnClickListener(null);
    view2131558915 = null;
    view2131558929.setOnClickListener(null);
    view2131558929 = null;
    view2131558924.setOnClickListener(null);
    view2131558924 = null;
    view2131558916.setOnClickListener(null);
    view2131558916 = null;
    view2131558925.setOnClickListener(null);
    // After this line the binding holds no view and no fragment, so it keeps nothing alive.
    view2131558925 = null;
  }
}
