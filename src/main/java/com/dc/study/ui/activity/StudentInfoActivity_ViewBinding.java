/*
 * Wires the views of a StudentInfoActivity layout into that activity's fields, and sends taps on
 * four LinearLayout rows to its click method. The two-argument constructor finds each required
 * view by id under the source view and casts it to the field's type. The one-argument form uses
 * the window's decor view as that source. Views that carry a click handler are also kept in this
 * object's own fields, so unbind can detach their listeners after clearing the activity's
 * references. unbind works once; a second call throws.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is also the marker that bindings
   * are already cleared.
   */
  private StudentInfoActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the three fields below do the same
   * for the other rows.
   */
  private View view7f090091;

  private View view7f090093;

  private View view7f0900e5;

  private View view7f0900ea;

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    // Ids are searched across the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view is not of the given class; the
    // quoted text names the field in that failure.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvStudyNo = Utils.findRequiredViewAsType(source, R.id.tvStudyNo, "field 'tvStudyNo'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tvIdNo, "field 'tvIdNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvKeBie = Utils.findRequiredViewAsType(source, R.id.tvKeBie, "field 'tvKeBie'", TextView.class);
    target.tvXingShi = Utils.findRequiredViewAsType(source, R.id.tvXingShi, "field 'tvXingShi'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    // Clickable rows are found as plain View first, so one reference can be cast into the activity
    // field and also stored here for listener removal.
    view = Utils.findRequiredView(source, R.id.viewSendMsg, "field 'viewSendMsg' and method 'click'");
    target.viewSendMsg = Utils.castView(view, R.id.viewSendMsg, "field 'viewSendMsg'", LinearLayout.class);
    view7f090093 = view;
    // All four rows share target.click, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTakePhone, "field 'viewTakePhone' and method 'click'");
    target.viewTakePhone = Utils.castView(view, R.id.viewTakePhone, "field 'viewTakePhone'", LinearLayout.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTeacherOne, "field 'viewTeacherOne' and method 'click'");
    target.viewTeacherOne = Utils.castView(view, R.id.viewTeacherOne, "field 'viewTeacherOne'", LinearLayout.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Separator views are bound as plain View, with no cast.
    target.viewLineTeacherOne = Utils.findRequiredView(source, R.id.viewLineTeacherOne, "field 'viewLineTeacherOne'");
    target.tvTeacherTwo = Utils.findRequiredViewAsType(source, R.id.tvTeacherTwo, "field 'tvTeacherTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewTeacherTwo, "field 'viewTeacherTwo' and method 'click'");
    target.viewTeacherTwo = Utils.castView(view, R.id.viewTeacherTwo, "field 'viewTeacherTwo'", LinearLayout.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineTeacherTwo = Utils.findRequiredView(source, R.id.viewLineTeacherTwo, "field 'viewLineTeacherTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoActivity target = this.target;
    // target is cleared just below, so a second unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from keeping its old views.
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvStudyNo = null;
    target.tvNation = null;
    target.tvIdNo = null;
    target.tvPhone = null;
    target.tvSchool = null;
    target.tvLevel = null;
    target.tvKeBie = null;
    target.tvXingShi = null;
    target.tvClass = null;
    target.tvTeacher = null;
    target.viewSendMsg = null;
    target.viewTakePhone = null;
    target.viewTeacherOne = null;
    target.viewLineTeacherOne = null;
    target.tvTeacherTwo = null;
    target.viewTeacherTwo = null;
    target.viewLineTeacherTwo = null;

    // Detaching the listeners matters because each anonymous listener reaches the activity through
    // target.
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
