/*
 * Binds the NoticeFragment's layout views to its fields and wires up click handling. The
 * constructor looks each view up in source by id, casts it to the field's type and stores it on
 * target. Five views (ivAdd, llSearch, tvNotice, clXiaoZhang, tvNoticeTitle) also get a debouncing
 * click listener that forwards to target.onViewClicked, and are kept in this class's view fields.
 * unbind reverses all of this: it nulls every bound field on the target and detaches those five
 * listeners, and it may succeed only once per binding.
 */
package com.dc.study.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call detects that the bindings are already
   * gone.
   */
  private NoticeFragment target;

  /**
   * These five fields each hold one view that received a click listener, in declaration order
   * ivAdd, llSearch, tvNotice, clXiaoZhang and tvNoticeTitle, so unbind can detach the listeners
   * without looking the views up again.
   */
  private View view2131296624;

  private View view2131296704;

  private View view2131297095;

  private View view2131296443;

  private View view2131297096;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Lookup and cast are split so the uncast View is still at hand to store in a view field and
    // to receive the listener.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view2131296624 = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the fragment must tell the sources
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast because the field only needs View.
    target.viewMsg = Utils.findRequiredView(source, R.id.viewMsg, "field 'viewMsg'");
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
    target.rvTeacherOrStudent = Utils.findRequiredViewAsType(source, R.id.rvTeacherOrStudent, "field 'rvTeacherOrStudent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clXiaoZhang, "field 'clXiaoZhang' and method 'onViewClicked'");
    target.clXiaoZhang = Utils.castView(view, R.id.clXiaoZhang, "field 'clXiaoZhang'", ConstraintLayout.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle' and method 'onViewClicked'");
    target.tvNoticeTitle = Utils.castView(view, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvXiaoZhang = Utils.findRequiredViewAsType(source, R.id.tvXiaoZhang, "field 'tvXiaoZhang'", TextView.class);
    target.groupStudent = Utils.findRequiredViewAsType(source, R.id.groupStudent, "field 'groupStudent'", Group.class);
    target.viewLineTwo = Utils.findRequiredView(source, R.id.viewLineTwo, "field 'viewLineTwo'");
    target.ivStudentHead = Utils.findRequiredViewAsType(source, R.id.ivStudentHead, "field 'ivStudentHead'", ImageView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tvStudent, "field 'tvStudent'", TextView.class);
    target.viewLineThree = Utils.findRequiredView(source, R.id.viewLineThree, "field 'viewLineThree'");
    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.rvGrade, "field 'rvGrade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAdd = null;
    target.llSearch = null;
    target.tvNotice = null;
    target.viewMsg = null;
    target.rvTeacher = null;
    target.rvTeacherOrStudent = null;
    target.clXiaoZhang = null;
    target.tvNoticeTitle = null;
    target.viewLine = null;
    target.ivHead = null;
    target.tvXiaoZhang = null;
    target.groupStudent = null;
    target.viewLineTwo = null;
    target.ivStudentHead = null;
    target.tvStudent = null;
    target.viewLineThree = null;
    target.rvGrade = null;

    // Detaching the listeners drops their captured reference to target, so the views no longer
    // hold the fragment through them.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
  }
}
