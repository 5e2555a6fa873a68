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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the error question screen: answer and explanation labels, option and error lists, a text
 * field, layouts and six clickable views whose clicks all go to onViewClicked(View).
 */
public class MyErrorSubjectActivity_ViewBinding implements Unbinder {
  private MyErrorSubjectActivity target;

  /**
   * The six viewNNN fields each hold one clickable view so unbind can remove its listener.
   */
  private View view2131558723;

  private View view2131558725;

  private View view2131558583;

  private View view2131558584;

  private View view2131558722;

  private View view2131558606;

  @UiThread
  public MyErrorSubjectActivity_ViewBinding(MyErrorSubjectActivity target) {
    // Uses the decor view, so the content view must be in place before this call.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the six anonymous listeners capture it.
   */
  @UiThread
  public MyErrorSubjectActivity_ViewBinding(final MyErrorSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups and clickable ones are mixed in one pass; a missing id or wrong type at any
    // step throws and stops the rest.
    target.tvMyAnswerLable = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerLable, "field 'tvMyAnswerLable'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
    target.tvCorrectAnswerLable = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswerLable, "field 'tvCorrectAnswerLable'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer, "field 'tvCorrectAnswer'", TextView.class);
    target.tvJieXiLable = Utils.findRequiredViewAsType(source, R.id.tvJieXiLable, "field 'tvJieXiLable'", TextView.class);
    target.tvJieXi = Utils.findRequiredViewAsType(source, R.id.tvJieXi, "field 'tvJieXi'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions, "field 'rvOptions'", RecyclerView.class);
    // Clickable views are found untyped, cast into their field, saved for unbind, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivJianDaImg, "field 'ivJianDaImg' and method 'onViewClicked'");
    target.ivJianDaImg = Utils.castView(view, R.id.ivJianDaImg, "field 'ivJianDaImg'", ImageView.class);
    view2131558723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view, so telling the six views apart is up to that
        // method.
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // tvDel follows the same find, cast, save and listen order as ivJianDaImg.
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    view2131558725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvErrors = Utils.findRequiredViewAsType(source, R.id.rvErrors, "field 'rvErrors'", RecyclerView.class);
    // tvNext is the third clickable view; its saved reference goes into view2131558583.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131558583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTianKong = Utils.findRequiredViewAsType(source, R.id.etTianKong, "field 'etTianKong'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // ivBack is kept as a field here and is also clickable.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131558584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMenu and the tvPre below complete the six views that share onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    view2131558722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'onViewClicked'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
    view2131558606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups are plain fields with no listener.
    target.llMyAnswer = Utils.findRequiredViewAsType(source, R.id.llMyAnswer, "field 'llMyAnswer'", LinearLayout.class);
    target.llCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.llCorrectAnswer, "field 'llCorrectAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    // Each field is nulled so the activity keeps no view references after unbinding.
    target.tvMyAnswerLable = null;
    target.tvMyAnswer = null;
    target.tvCorrectAnswerLable = null;
    target.tvCorrectAnswer = null;
    target.tvJieXiLable = null;
    target.tvJieXi = null;
    target.rvOptions = null;
    target.ivJianDaImg = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvDel = null;
    target.rvErrors = null;
    target.tvNext = null;
    target.etTianKong = null;
    target.llTitle = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.tvPre = null;
    target.llMyAnswer = null;
    target.llCorrectAnswer = null;

    // All six listeners are removed, which drops the references from these views back to the
    // activity.
    view2131558723.setOnClickListener(null);
    view2131558723 = null;
    view2131558725.setOnClickListener(null);
    view2131558725 = null;
    view2131558583.setOnClickListener(null);
    view2131558583 = null;
    view2131558584.setOnClickListener(null);
    view2131558584 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;
    view2131558606.setOnClickListener(null);
    view2131558606 = null;
  }
}
