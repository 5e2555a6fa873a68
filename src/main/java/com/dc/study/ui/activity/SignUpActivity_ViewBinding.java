/*
 * Binds the views of a SignUpActivity layout to that activity's fields and routes their clicks to
 * the activity's click method. The constructor finds each view by resource id under a root view,
 * casts it to the field's type and assigns it to the target. For thirteen views it also attaches a
 * debounced click listener and keeps the view in a field of its own. unbind later reverses all of
 * this, so it must follow the constructor and may run only once per instance. The target's fields
 * are populated only between the two calls.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

/**
 * Implements Unbinder so the caller can keep this object and call unbind when the activity's views
 * go away.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private SignUpActivity target;

  /**
   * Holds the ivPicCode view after the constructor runs, so unbind can detach its listener without
   * reading the target's field, which unbind nulls first.
   */
  private View view2131296655;

  /**
   * Holds the tvGetCode view for unbind.
   */
  private View view2131297049;

  /**
   * Holds the btnOperation view for unbind.
   */
  private View view2131296395;

  /**
   * Holds the ivIdPic view for unbind.
   */
  private View view2131296643;

  /**
   * Holds the tvInfoSureAddressTitle view for unbind.
   */
  private View view2131297060;

  /**
   * Holds the tvChooseAddress view for unbind.
   */
  private View view2131297016;

  /**
   * Holds the tvKeBie view for unbind.
   */
  private View view2131297065;

  /**
   * Holds the etYuanXiaoOne view for unbind.
   */
  private View view2131296525;

  /**
   * Holds the tvZhuanYeOne view for unbind.
   */
  private View view2131297185;

  /**
   * Holds the etYuanXiaoTwo view for unbind.
   */
  private View view2131296527;

  /**
   * Holds the tvZhuanYeTwo view for unbind.
   */
  private View view2131297189;

  /**
   * Holds the etYuanXiaoThree view for unbind.
   */
  private View view2131296526;

  /**
   * Holds the tvZhuanYeThree view for unbind.
   */
  private View view2131297187;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. Otherwise the first required lookup fails and construction aborts.
   */
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only under source. A missing id or a wrong view type makes a ButterKnife Utils call
   * throw, and the quoted description names the field in that error. Fields assigned before the
   * failure stay set on the target.
   */
  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so the same instance is cast,
    // stored and wired.
    View view;
    // The lookup and the cast are separate steps here because the uncast view is also needed for
    // the listener and the stored field below.
    view = Utils.findRequiredView(source, R.id.ivPicCode, "field 'ivPicCode' and method 'click'");
    target.ivPicCode = Utils.castView(view, R.id.ivPicCode, "field 'ivPicCode'", ImageView.class);
    // Keeping the reference here is what lets unbind clear this listener later.
    view2131296655 = view;
    // The ButterKnife debouncing listener drops rapid repeat clicks before they reach doClick.
    // This protects the activity from acting twice on one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The thirteen listeners all call the same target.click with the clicked view. click must
        // therefore work out which control fired from p0 itself.
        target.click(p0);
      }
    });
    // A plain View needs no cast, so findRequiredView is enough. findRequiredViewAsType combines
    // the lookup and the cast for typed fields.
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
    target.viewPointOne = Utils.findRequiredView(source, R.id.viewPointOne, "field 'viewPointOne'");
    target.tvRegisterAccount = Utils.findRequiredViewAsType(source, R.id.tvRegisterAccount, "field 'tvRegisterAccount'", TextView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.ivProgress, "field 'ivProgress'", ImageView.class);
    target.viewPointTwo = Utils.findRequiredView(source, R.id.viewPointTwo, "field 'viewPointTwo'");
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.viewLinePhone = Utils.findRequiredView(source, R.id.viewLinePhone, "field 'viewLinePhone'");
    target.tvPicCode = Utils.findRequiredViewAsType(source, R.id.tvPicCode, "field 'tvPicCode'", TextView.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.etPicCode, "field 'etPicCode'", EditText.class);
    target.viewLinePicCode = Utils.findRequiredView(source, R.id.viewLinePicCode, "field 'viewLinePicCode'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The same pattern as ivPicCode: bind the field, keep the view for unbind, then forward
    // debounced clicks to target.click.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineCode = Utils.findRequiredView(source, R.id.viewLineCode, "field 'viewLineCode'");
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.viewLinePwd = Utils.findRequiredView(source, R.id.viewLinePwd, "field 'viewLinePwd'");
    target.tvSurePwd = Utils.findRequiredViewAsType(source, R.id.tvSurePwd, "field 'tvSurePwd'", TextView.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.etSurePwd, "field 'etSurePwd'", EditText.class);
    target.viewLineSurePwd = Utils.findRequiredView(source, R.id.viewLineSurePwd, "field 'viewLineSurePwd'");
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
    // btnOperation is cast to the support AppCompatButton, so the layout must declare that exact
    // type or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.btnOperation, "field 'btnOperation' and method 'click'");
    target.btnOperation = Utils.castView(view, R.id.btnOperation, "field 'btnOperation'", AppCompatButton.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A ConstraintLayout Group lets the activity show or hide every view it references through one
    // field.
    target.groupRegisterAccount = Utils.findRequiredViewAsType(source, R.id.groupRegisterAccount, "field 'groupRegisterAccount'", Group.class);
    target.groupId = Utils.findRequiredViewAsType(source, R.id.groupId, "field 'groupId'", Group.class);
    target.tvIdPic = Utils.findRequiredViewAsType(source, R.id.tvIdPic, "field 'tvIdPic'", TextView.class);
    // Clicks on ivIdPic go to the same click method as every other clickable field.
    view = Utils.findRequiredView(source, R.id.ivIdPic, "field 'ivIdPic' and method 'click'");
    target.ivIdPic = Utils.castView(view, R.id.ivIdPic, "field 'ivIdPic'", ImageView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvIdHint = Utils.findRequiredViewAsType(source, R.id.tvIdHint, "field 'tvIdHint'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tvSexTitle, "field 'tvSexTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvNationTitle = Utils.findRequiredViewAsType(source, R.id.tvNationTitle, "field 'tvNationTitle'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.tvBirthdayTitle = Utils.findRequiredViewAsType(source, R.id.tvBirthdayTitle, "field 'tvBirthdayTitle'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvIdNumberTitle = Utils.findRequiredViewAsType(source, R.id.tvIdNumberTitle, "field 'tvIdNumberTitle'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // viewIdInfo is cast to ConstraintLayout rather than left as a plain View, so its layout
    // element must be one.
    target.viewIdInfo = Utils.findRequiredViewAsType(source, R.id.viewIdInfo, "field 'viewIdInfo'", ConstraintLayout.class);
    target.groupSignUp = Utils.findRequiredViewAsType(source, R.id.groupSignUp, "field 'groupSignUp'", Group.class);
    target.tvPhoneTwoTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTwoTitle, "field 'tvPhoneTwoTitle'", TextView.class);
    target.tvPhoneTwo = Utils.findRequiredViewAsType(source, R.id.tvPhoneTwo, "field 'tvPhoneTwo'", TextView.class);
    target.viewLinePhoneTwo = Utils.findRequiredView(source, R.id.viewLinePhoneTwo, "field 'viewLinePhoneTwo'");
    target.tvOldEducation = Utils.findRequiredViewAsType(source, R.id.tvOldEducation, "field 'tvOldEducation'", TextView.class);
    // Bound as a RadioGroup. The activity reads the selection from this group, not from this
    // binding.
    target.rgOldEducation = Utils.findRequiredViewAsType(source, R.id.rgOldEducation, "field 'rgOldEducation'", RadioGroup.class);
    target.viewLineOldEducation = Utils.findRequiredView(source, R.id.viewLineOldEducation, "field 'viewLineOldEducation'");
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tvLevelTitle, "field 'tvLevelTitle'", TextView.class);
    target.rgLevel = Utils.findRequiredViewAsType(source, R.id.rgLevel, "field 'rgLevel'", RadioGroup.class);
    target.viewLineLevel = Utils.findRequiredView(source, R.id.viewLineLevel, "field 'viewLineLevel'");
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.viewLineType = Utils.findRequiredView(source, R.id.viewLineType, "field 'viewLineType'");
    // This title view is clickable too, so a tap on the label reaches click just as a tap on a
    // field would.
    view = Utils.findRequiredView(source, R.id.tvInfoSureAddressTitle, "field 'tvInfoSureAddressTitle' and method 'click'");
    target.tvInfoSureAddressTitle = Utils.castView(view, R.id.tvInfoSureAddressTitle, "field 'tvInfoSureAddressTitle'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvChooseAddress takes the same debounced route to click.
    view = Utils.findRequiredView(source, R.id.tvChooseAddress, "field 'tvChooseAddress' and method 'click'");
    target.tvChooseAddress = Utils.castView(view, R.id.tvChooseAddress, "field 'tvChooseAddress'", TextView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineChooseAddress = Utils.findRequiredView(source, R.id.viewLineChooseAddress, "field 'viewLineChooseAddress'");
    target.tvKeBieTitle = Utils.findRequiredViewAsType(source, R.id.tvKeBieTitle, "field 'tvKeBieTitle'", TextView.class);
    // tvKeBie forwards its clicks to click as well.
    view = Utils.findRequiredView(source, R.id.tvKeBie, "field 'tvKeBie' and method 'click'");
    target.tvKeBie = Utils.castView(view, R.id.tvKeBie, "field 'tvKeBie'", TextView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineKeBie = Utils.findRequiredView(source, R.id.viewLineKeBie, "field 'viewLineKeBie'");
    target.tvYuanXiaoOne = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoOne, "field 'tvYuanXiaoOne'", TextView.class);
    // The EditText gets a click listener as well. Taps on it reach click in addition to the normal
    // editing behaviour.
    view = Utils.findRequiredView(source, R.id.etYuanXiaoOne, "field 'etYuanXiaoOne' and method 'click'");
    target.etYuanXiaoOne = Utils.castView(view, R.id.etYuanXiaoOne, "field 'etYuanXiaoOne'", EditText.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineYuanXiaoOne = Utils.findRequiredView(source, R.id.viewLineYuanXiaoOne, "field 'viewLineYuanXiaoOne'");
    target.tvZhuanYeOneTitle = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeOneTitle, "field 'tvZhuanYeOneTitle'", TextView.class);
    // tvZhuanYeOne also reports its clicks to the shared click method.
    view = Utils.findRequiredView(source, R.id.tvZhuanYeOne, "field 'tvZhuanYeOne' and method 'click'");
    target.tvZhuanYeOne = Utils.castView(view, R.id.tvZhuanYeOne, "field 'tvZhuanYeOne'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineZhuanYeOne = Utils.findRequiredView(source, R.id.viewLineZhuanYeOne, "field 'viewLineZhuanYeOne'");
    target.tvYuanXiaoTwo = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoTwo, "field 'tvYuanXiaoTwo'", TextView.class);
    // etYuanXiaoTwo uses the same EditText-with-click setup as etYuanXiaoOne.
    view = Utils.findRequiredView(source, R.id.etYuanXiaoTwo, "field 'etYuanXiaoTwo' and method 'click'");
    target.etYuanXiaoTwo = Utils.castView(view, R.id.etYuanXiaoTwo, "field 'etYuanXiaoTwo'", EditText.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineYuanXiaoTwo = Utils.findRequiredView(source, R.id.viewLineYuanXiaoTwo, "field 'viewLineYuanXiaoTwo'");
    target.tvZhuanYeTwoTitle = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeTwoTitle, "field 'tvZhuanYeTwoTitle'", TextView.class);
    // tvZhuanYeTwo keeps the pattern, with its view stored for unbind.
    view = Utils.findRequiredView(source, R.id.tvZhuanYeTwo, "field 'tvZhuanYeTwo' and method 'click'");
    target.tvZhuanYeTwo = Utils.castView(view, R.id.tvZhuanYeTwo, "field 'tvZhuanYeTwo'", TextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineZhuanYeTwo = Utils.findRequiredView(source, R.id.viewLineZhuanYeTwo, "field 'viewLineZhuanYeTwo'");
    target.tvYuanXiaoThree = Utils.findRequiredViewAsType(source, R.id.tvYuanXiaoThree, "field 'tvYuanXiaoThree'", TextView.class);
    // etYuanXiaoThree completes the three EditText fields that also take clicks.
    view = Utils.findRequiredView(source, R.id.etYuanXiaoThree, "field 'etYuanXiaoThree' and method 'click'");
    target.etYuanXiaoThree = Utils.castView(view, R.id.etYuanXiaoThree, "field 'etYuanXiaoThree'", EditText.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineYuanXiaoThree = Utils.findRequiredView(source, R.id.viewLineYuanXiaoThree, "field 'viewLineYuanXiaoThree'");
    target.tvZhuanYeThreeTitle = Utils.findRequiredViewAsType(source, R.id.tvZhuanYeThreeTitle, "field 'tvZhuanYeThreeTitle'", TextView.class);
    // tvZhuanYeThree is the last view to get a listener. It is the last of the thirteen cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvZhuanYeThree, "field 'tvZhuanYeThree' and method 'click'");
    target.tvZhuanYeThree = Utils.castView(view, R.id.tvZhuanYeThree, "field 'tvZhuanYeThree'", TextView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.viewLineZhuanYeThree = Utils.findRequiredView(source, R.id.viewLineZhuanYeThree, "field 'viewLineZhuanYeThree'");
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tvTeacherTitle, "field 'tvTeacherTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    // The radio buttons are bound one by one, so the activity can check or read each one directly
    // by field.
    target.rbGQZ = Utils.findRequiredViewAsType(source, R.id.rbGQZ, "field 'rbGQZ'", RadioButton.class);
    target.rbZSB = Utils.findRequiredViewAsType(source, R.id.rbZSB, "field 'rbZSB'", RadioButton.class);
    target.rbGQB = Utils.findRequiredViewAsType(source, R.id.rbGQB, "field 'rbGQB'", RadioButton.class);
    target.rbGZ = Utils.findRequiredViewAsType(source, R.id.rbGZ, "field 'rbGZ'", RadioButton.class);
    target.rbZZ = Utils.findRequiredViewAsType(source, R.id.rbZZ, "field 'rbZZ'", RadioButton.class);
    target.rbZK = Utils.findRequiredViewAsType(source, R.id.rbZK, "field 'rbZK'", RadioButton.class);
    target.rbBK = Utils.findRequiredViewAsType(source, R.id.rbBK, "field 'rbBK'", RadioButton.class);
  }

  /**
   * The activity should call this when its views go away. Subclasses that override it must call
   * super, because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable while this.target is cleared just below.
    SignUpActivity target = this.target;
    // A second call finds target null and throws. This also catches unbind on an instance whose
    // state was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so an unbind that fails partway cannot be retried against the
    // same target.
    this.target = null;

    // Nulling the target's view fields stops the activity from holding views of a layout that is
    // gone. Any later use of these fields throws NullPointerException.
    target.ivPicCode = null;
    target.viewProgress = null;
    target.viewPointOne = null;
    target.tvRegisterAccount = null;
    target.ivProgress = null;
    target.viewPointTwo = null;
    target.tvSignUp = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.viewLinePhone = null;
    target.tvPicCode = null;
    target.etPicCode = null;
    target.viewLinePicCode = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.viewLineCode = null;
    target.tvPwd = null;
    target.etPwd = null;
    target.viewLinePwd = null;
    target.tvSurePwd = null;
    target.etSurePwd = null;
    target.viewLineSurePwd = null;
    target.tvWarn = null;
    target.btnOperation = null;
    target.groupRegisterAccount = null;
    target.groupId = null;
    target.tvIdPic = null;
    target.ivIdPic = null;
    target.tvIdHint = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvSexTitle = null;
    target.tvSex = null;
    target.tvNationTitle = null;
    target.tvNation = null;
    target.tvBirthdayTitle = null;
    target.tvBirthday = null;
    target.tvIdNumberTitle = null;
    target.tvIdNumber = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.viewIdInfo = null;
    target.groupSignUp = null;
    target.tvPhoneTwoTitle = null;
    target.tvPhoneTwo = null;
    target.viewLinePhoneTwo = null;
    target.tvOldEducation = null;
    target.rgOldEducation = null;
    target.viewLineOldEducation = null;
    target.tvLevelTitle = null;
    target.rgLevel = null;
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
    target.etYuanXiaoOne = null;
    target.viewLineYuanXiaoOne = null;
    target.tvZhuanYeOneTitle = null;
    target.tvZhuanYeOne = null;
    target.viewLineZhuanYeOne = null;
    target.tvYuanXiaoTwo = null;
    target.etYuanXiaoTwo = null;
    target.viewLineYuanXiaoTwo = null;
    target.tvZhuanYeTwoTitle = null;
    target.tvZhuanYeTwo = null;
    target.viewLineZhuanYeTwo = null;
    target.tvYuanXiaoThree = null;
    target.etYuanXiaoThree = null;
    target.viewLineYuanXiaoThree = null;
    target.tvZhuanYeThreeTitle = null;
    target.tvZhuanYeThree = null;
    target.viewLineZhuanYeThree = null;
    target.tvTeacherTitle = null;
    target.tvTeacher = null;
    target.rbGQZ = null;
    target.rbZSB = null;
    target.rbGQB = null;
    target.rbGZ = null;
    target.rbZZ = null;
    target.rbZK = null;
    target.rbBK = null;

    // The listeners are detached through this class's own fields, which stay intact after the
    // target's fields were nulled. Each anonymous listener captures target, so leaving it attached
    // would keep the activity reachable from the view.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297187.setOnClickListener(null);
    // After this line every reference this object held is null, and the object cannot be reused.
    view2131297187 = null;
  }
}
