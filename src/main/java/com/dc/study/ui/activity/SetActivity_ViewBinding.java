// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.welrovio.uilib.widget.MyTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a settings screen from a root view into the activity's fields. Clicks on
 * seven views (the avatar, name, gender and phone rows, change-password, log-out and feedback) go
 * to the activity's single onViewClicked. Six of the clickable views are also stored in activity
 * fields, while the feedback view is wired for clicks only. The constructor must follow the layout
 * being set, and unbind, callable once, nulls the eighteen fields and detaches all seven
 * listeners.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, nulled by unbind. The null check at the start of unbind relies on it to reject
   * a second call.
   */
  private SetActivity target;

  /**
   * Binding-held copies of the seven clickable views, declared in the order the constructor binds
   * them. unbind needs them because it nulls the activity fields first, and the feedback view has
   * no activity field at all.
   */
  private View view2131558759;

  private View view2131558762;

  private View view2131558765;

  private View view2131558768;

  private View view2131558771;

  private View view2131558776;

  private View view2131558772;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps. findRequiredView's error text names both the field and the
    // click method, then castView checks the field type, here ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.clAvatar, "field 'clAvatar' and method 'onViewClicked'");
    target.clAvatar = Utils.castView(view, R.id.clAvatar, "field 'clAvatar'", ConstraintLayout.class);
    view2131558759 = view;
    // Debounced: a click arriving while an earlier one is still pending is dropped. Every listener
    // in this constructor forwards the clicked view to the same onViewClicked, so that method
    // distinguishes the rows by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvatarTitle = Utils.findRequiredViewAsType(source, R.id.tvAvatarTitle, "field 'tvAvatarTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clName, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.clName, "field 'clName'", ConstraintLayout.class);
    view2131558762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clGender, "field 'clGender' and method 'onViewClicked'");
    target.clGender = Utils.castView(view, R.id.clGender, "field 'clGender'", ConstraintLayout.class);
    view2131558765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGenderTitle = Utils.findRequiredViewAsType(source, R.id.tvGenderTitle, "field 'tvGenderTitle'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The version row is only looked up and gets no listener from this binding, unlike the avatar,
    // name and gender rows.
    target.clVersion = Utils.findRequiredViewAsType(source, R.id.clVersion, "field 'clVersion'", ConstraintLayout.class);
    target.tvVersionTitle = Utils.findRequiredViewAsType(source, R.id.tvVersionTitle, "field 'tvVersionTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    view2131558768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the widget library's MyTextView with no listener. The lookup throws if the view at
    // this id is not that type.
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tvChangePhone, "field 'tvChangePhone'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangePwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tvChangePwd, "field 'tvChangePwd'", TextView.class);
    view2131558771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginOut, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
    view2131558776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so a missing view is reported as a missing click
    // binding. The view is kept only in view2131558772 and not in any activity field.
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onViewClicked'");
    view2131558772 = view;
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
    SetActivity target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views. unbind then detaches the listeners
    // through the binding's own references.
    target.clAvatar = null;
    target.tvAvatarTitle = null;
    target.ivAvatar = null;
    target.clName = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.clGender = null;
    target.tvGenderTitle = null;
    target.tvGender = null;
    target.tvPhoneTitle = null;
    target.tvPhone = null;
    target.clVersion = null;
    target.tvVersionTitle = null;
    target.tvVersion = null;
    target.llPhone = null;
    target.tvChangePhone = null;
    target.tvChangePwd = null;
    target.tvLoginOut = null;

    // Each anonymous listener captures the activity, so removing them keeps a lingering view from
    // holding it.
    view2131558759.setOnClickListener(null);
    view2131558759 = null;
    view2131558762.setOnClickListener(null);
    view2131558762 = null;
    view2131558765.setOnClickListener(null);
    view2131558765 = null;
    view2131558768.setOnClickListener(null);
    view2131558768 = null;
    view2131558771.setOnClickListener(null);
    view2131558771 = null;
    view2131558776.setOnClickListener(null);
    view2131558776 = null;
    // The feedback listener can only be removed here, through the binding's own reference, because
    // no activity field points at that view.
    view2131558772.setOnClickListener(null);
    view2131558772 = null;
  }
}
