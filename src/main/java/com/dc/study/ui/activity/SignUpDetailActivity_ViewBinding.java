/*
 * Binds every view field of SignUpDetailActivity to its layout view by resource id and sends taps
 * on the tvRefuse and tvPass views to the activity's click method, then undoes all of it in
 * unbind. The constructor must run after the activity's layout has been set, because each lookup
 * is required and fails when an id is absent or the view has a different type. unbind may run
 * once: it nulls every bound field and detaches both click listeners, which it can reach only
 * through the two view fields this class keeps.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

/**
 * Holds the activity from construction until unbind; a null target marks the binding as already
 * released.
 */
public class SignUpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null here to detect a second call.
   */
  private SignUpDetailActivity target;

  /**
   * Kept so unbind can remove the listeners set on these two views, because the activity's own
   * tvRefuse and tvPass fields are nulled before that step runs.
   */
  private View tvRefuseView;
  private View tvPassView;

  @UiThread
  public SignUpDetailActivity_ViewBinding(SignUpDetailActivity target) {
    // Searches from the window's decor view, so any id inside the activity's content view can be
    // found; the content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpDetailActivity_ViewBinding(final SignUpDetailActivity target, View source) {
    // Stored first so unbind can later tell whether this binding is still live.
    this.target = target;

    // Each required lookup throws with the quoted description in its message when the id is not
    // found or the view is not of the requested class, so a layout change that drops or retypes a
    // view fails here at binding time rather than later as a null or a cast error.
    target.tvIdCardPic = Utils.findRequiredViewAsType(source, R.id.tvIdCardPic, "field 'tvIdCardPic'", TextView.class);
    target.ivIdPic = Utils.findRequiredViewAsType(source, R.id.ivIdPic, "field 'ivIdPic'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Divider views are bound as plain View, so any view type with that id passes the check.
    target.viewLineName = Utils.findRequiredView(source, R.id.viewLineName, "field 'viewLineName'");
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tvSexTitle, "field 'tvSexTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.viewLineSex = Utils.findRequiredView(source, R.id.viewLineSex, "field 'viewLineSex'");
    target.tvNationTitle = Utils.findRequiredViewAsType(source, R.id.tvNationTitle, "field 'tvNationTitle'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.viewLineNation = Utils.findRequiredView(source, R.id.viewLineNation, "field 'viewLineNation'");
    target.tvBirthdayTitle = Utils.findRequiredViewAsType(source, R.id.tvBirthdayTitle, "field 'tvBirthdayTitle'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.viewLineBirthday = Utils.findRequiredView(source, R.id.viewLineBirthday, "field 'viewLineBirthday'");
    target.tvIdNumberTitle = Utils.findRequiredViewAsType(source, R.id.tvIdNumberTitle, "field 'tvIdNumberTitle'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.viewLineIdNumber = Utils.findRequiredView(source, R.id.viewLineIdNumber, "field 'viewLineIdNumber'");
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.viewLineAddress = Utils.findRequiredView(source, R.id.viewLineAddress, "field 'viewLineAddress'");
    target.tvPhoneTwoTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTwoTitle, "field 'tvPhoneTwoTitle'", TextView.class);
    target.tvPhoneTwo = Utils.findRequiredViewAsType(source, R.id.tvPhoneTwo, "field 'tvPhoneTwo'", TextView.class);
    target.viewLinePhoneTwo = Utils.findRequiredView(source, R.id.viewLinePhoneTwo, "field 'viewLinePhoneTwo'");
    target.tvOldEducation = Utils.findRequiredViewAsType(source, R.id.tvOldEducation, "field 'tvOldEducation'", TextView.class);
    target.tvXuLi = Utils.findRequiredViewAsType(source, R.id.tvXuLi, "field 'tvXuLi'", TextView.class);
    target.viewLineOldEducation = Utils.findRequiredView(source, R.id.viewLineOldEducation, "field 'viewLineOldEducation'");
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tvLevelTitle, "field 'tvLevelTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.viewLineLevel = Utils.findRequiredView(source, R.id.viewLineLevel, "field 'viewLineLevel'");
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.viewLineType = Utils.findRequiredView(source, R.id.viewLineType, "field 'viewLineType'");
    target.tvInfoSureAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvInfoSureAddressTitle, "field 'tvInfoSureAddressTitle'", TextView.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tvChooseAddress, "field 'tvChooseAddress'", TextView.class);
    target.viewLineChooseAddress = Utils.findRequiredView(source, R.id.viewLineChooseAddress, "field 'viewLineChooseAddress'");
    target.tvKeBieTitle = Utils.findRequiredViewAsType(source, R.id.tvKeBieTitle, "field 'tvKeBieTitle'", TextView.class);
    target.tvKeBie = Utils.findRequiredViewAsType(source, R.id.tvKeBie, "field 'tvKeBie'", TextView.class);
    target.viewLineKeBie = Utils.findRequiredView(source, R.id.viewLineKeBie, "field 'viewLineKeBie'");
    target.tvYuanXiaoOne = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoOne, "field 'tvYuanXiaoOne'", TextView.class);
    target.tvYuanXiaoOneValue = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoOneValue, "field 'tvYuanXiaoOneValue'", TextView.class);
    target.viewLineYuanXiaoOne = Utils.findRequiredView(source, R.id.viewLineYuanXiaoOne, "field 'viewLineYuanXiaoOne'");
    target.tvZhuanYeOneTitle = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeOneTitle, "field 'tvZhuanYeOneTitle'", TextView.class);
    target.tvZhuanYeOne = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeOne, "field 'tvZhuanYeOne'", TextView.class);
    target.viewLineZhuanYeOne = Utils.findRequiredView(source, R.id.viewLineZhuanYeOne, "field 'viewLineZhuanYeOne'");
    // groupTwo and groupThree are ConstraintLayout Group objects; setting a Group's visibility
    // applies it to all the views it references, which lets the activity show or hide a whole
    // block with one call.
    target.groupTwo = Utils.findRequiredViewAsType(source, R.id.groupTwo, "field 'groupTwo'", Group.class);
    target.tvYuanXiaoTwo = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoTwo, "field 'tvYuanXiaoTwo'", TextView.class);
    target.tvYuanXiaoTwoValue = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoTwoValue, "field 'tvYuanXiaoTwoValue'", TextView.class);
    target.viewLineYuanXiaoTwo = Utils.findRequiredView(source, R.id.viewLineYuanXiaoTwo, "field 'viewLineYuanXiaoTwo'");
    target.tvZhuanYeTwoTitle = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeTwoTitle, "field 'tvZhuanYeTwoTitle'", TextView.class);
    target.tvZhuanYeTwo = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeTwo, "field 'tvZhuanYeTwo'", TextView.class);
    target.viewLineZhuanYeTwo = Utils.findRequiredView(source, R.id.viewLineZhuanYeTwo, "field 'viewLineZhuanYeTwo'");
    target.groupThree = Utils.findRequiredViewAsType(source, R.id.groupThree, "field 'groupThree'", Group.class);
    target.tvYuanXiaoThree = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoThree, "field 'tvYuanXiaoThree'", TextView.class);
    target.tvYuanXiaoThreeValue = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoThreeValue, "field 'tvYuanXiaoThreeValue'", TextView.class);
    target.viewLineYuanXiaoThree = Utils.findRequiredView(source, R.id.viewLineYuanXiaoThree, "field 'viewLineYuanXiaoThree'");
    target.tvZhuanYeThreeTitle = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeThreeTitle, "field 'tvZhuanYeThreeTitle'", TextView.class);
    target.tvZhuanYeThree = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeThree, "field 'tvZhuanYeThree'", TextView.class);
    target.viewLineZhuanYeThree = Utils.findRequiredView(source, R.id.viewLineZhuanYeThree, "field 'viewLineZhuanYeThree'");
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tvTeacherTitle, "field 'tvTeacherTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    target.tvRefuseCase = Utils.findRequiredViewAsType(source, R.id.tvRefuseCase, "field 'tvRefuseCase'", TextView.class);
    // Each clickable view is looked up once as a plain View, then cast to TextView for the
    // activity's field, while the uncast reference is kept for the listener and for unbind.
    View view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'click'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the next main-thread frame; the guard is shared by all such listeners, so a tap
    // on tvPass right after one on tvRefuse is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same target.click(View), so that method has to tell them apart by
        // the view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'click'");
    target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Must run at most once: it reads and clears target before anything else, so a second call finds
   * null and throws IllegalStateException; subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignUpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any code that touches
    // these fields after unbind sees null.
    target.tvIdCardPic = null;
    target.ivIdPic = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.viewLineName = null;
    target.tvSexTitle = null;
    target.tvSex = null;
    target.viewLineSex = null;
    target.tvNationTitle = null;
    target.tvNation = null;
    target.viewLineNation = null;
    target.tvBirthdayTitle = null;
    target.tvBirthday = null;
    target.viewLineBirthday = null;
    target.tvIdNumberTitle = null;
    target.tvIdNumber = null;
    target.viewLineIdNumber = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.viewLineAddress = null;
    target.tvPhoneTwoTitle = null;
    target.tvPhoneTwo = null;
    target.viewLinePhoneTwo = null;
    target.tvOldEducation = null;
    target.tvXuLi = null;
    target.viewLineOldEducation = null;
    target.tvLevelTitle = null;
    target.tvLevel = null;
    target.viewLineLevel = null;
    target.tvTypeTitle = null;
    target.tvType = null;
    target.viewLineType = null;
    target.tvInfoSureAddressTitle = null;
    target.tvChooseAddress = null;
    target.viewLineChooseAddress = null;
    target.tvKeBieTitle = null;
    target.tvKeBie = null;
    target.viewLineKeBie = null;
    target.tvYuanXiaoOne = null;
    target.tvYuanXiaoOneValue = null;
    target.viewLineYuanXiaoOne = null;
    target.tvZhuanYeOneTitle = null;
    target.tvZhuanYeOne = null;
    target.viewLineZhuanYeOne = null;
    target.groupTwo = null;
    target.tvYuanXiaoTwo = null;
    target.tvYuanXiaoTwoValue = null;
    target.viewLineYuanXiaoTwo = null;
    target.tvZhuanYeTwoTitle = null;
    target.tvZhuanYeTwo = null;
    target.viewLineZhuanYeTwo = null;
    target.groupThree = null;
    target.tvYuanXiaoThree = null;
    target.tvYuanXiaoThreeValue = null;
    target.viewLineYuanXiaoThree = null;
    target.tvZhuanYeThreeTitle = null;
    target.tvZhuanYeThree = null;
    target.viewLineZhuanYeThree = null;
    target.tvTeacherTitle = null;
    target.tvTeacher = null;
    target.tvRefuseCase = null;
    target.tvRefuse = null;
    target.tvPass = null;

    // The anonymous listeners hold target, so leaving them attached would keep the activity
    // reachable from the views; they are removed through the binding's own copies because the
    // activity fields are already null.
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
