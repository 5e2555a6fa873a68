/*
 * Binds the views of SureSignUpInfoActivity's layout into the activity's fields and routes taps on
 * two of them to the activity's click method. The one-argument constructor passes the window's
 * decor view as the search root, and the two-argument constructor does all the lookups. unbind
 * undoes this: it nulls every bound field and detaches both click listeners. unbind may run only
 * once, because the first call clears target and a second call then throws.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

/**
 * Implements ButterKnife's Unbinder so the owner holds a single handle for releasing every view
 * reference this binding set on the activity.
 */
public class SureSignUpInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live; null means unbind has already run, and unbind
   * relies on that to reject a second call.
   */
  private SureSignUpInfoActivity target;

  /**
   * The clickable view is also kept here, apart from the activity's field, so unbind can still
   * remove its listener after that field has been nulled.
   */
  private View tvReturnChangeView;

  /**
   * Same role as tvReturnChangeView, for the second clickable view.
   */
  private View tvSureSignatureView;

  @UiThread
  public SureSignUpInfoActivity_ViewBinding(SureSignUpInfoActivity target) {
    // Searches from the decor view, so any id in the activity's content can be found; the content
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureSignUpInfoActivity_ViewBinding(final SureSignUpInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the two views that need both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted text only names the field in that error.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The viewLine fields are bound as plain View without a cast, so any widget class under these
    // ids is accepted.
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
    // Cast to the constraint-layout Group class, so the layout must use that class under groupTwo;
    // groupThree below has the same requirement.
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
    // One lookup serves both the field and the listener: the view is found once, then cast, and
    // the description names the method so a missing-view error mentions it too.
    view = Utils.findRequiredView(source, R.id.tvReturnChange, "field 'tvReturnChange' and method 'click'");
    target.tvReturnChange = Utils.castView(view, R.id.tvReturnChange, "field 'tvReturnChange'", TextView.class);
    tvReturnChangeView = view;
    // The debouncing listener drops taps that arrive in quick succession and forwards the rest to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same click method, so the activity has to tell them apart
        // by the view passed in.
        target.click(p0);
      }
    });
    // Bound the same way as tvReturnChange: one lookup, a cast into the field, the raw view saved
    // for unbind, and a debounced listener.
    view = Utils.findRequiredView(source, R.id.tvSureSignature, "field 'tvSureSignature' and method 'click'");
    target.tvSureSignature = Utils.castView(view, R.id.tvSureSignature, "field 'tvSureSignature'", TextView.class);
    tvSureSignatureView = view;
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
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    SureSignUpInfoActivity target = this.target;
    // Guards against double unbinding: the second call fails loudly instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on views from this layout; any later use of
    // these fields in the activity will hit null.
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
    target.tvReturnChange = null;
    target.tvSureSignature = null;

    // The anonymous listeners capture the activity, so they are removed from the saved views;
    // otherwise those views would keep the activity reachable.
    tvReturnChangeView.setOnClickListener(null);
    tvReturnChangeView = null;
    tvSureSignatureView.setOnClickListener(null);
    tvSureSignatureView = null;
  }
}
