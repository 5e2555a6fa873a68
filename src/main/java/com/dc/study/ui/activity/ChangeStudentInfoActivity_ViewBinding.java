/*
 * Wires ChangeStudentInfoActivity's view fields to the views in its layout, routes clicks on nine
 * of them to its onViewClicked, and undoes all of this on unbind. The constructor looks up each
 * view by id under a source view, casts it to the field's type and assigns it straight into the
 * activity's fields, so those fields must be reachable from this package. Views that get a click
 * listener are also kept in fields of their own here, because unbind clears those listeners after
 * it has already nulled the activity's fields. unbind may run only once; a second call throws.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

public class ChangeStudentInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private ChangeStudentInfoActivity target;

    /**
     * One field per clickable view, holding the plain View whose listener unbind removes. These
     * stay usable after the activity's own references are cleared.
     */
    private View viewIlTestAddress;
    private View viewIlApplySubject;
    private View viewIlSchool1;
    private View viewIlMajor1;
    private View viewIlSchool2;
    private View viewIlMajor2;
    private View viewIlSchool3;
    private View viewIlMajor3;
    private View viewTvCommit;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups throw.
     */
    @UiThread
    public ChangeStudentInfoActivity_ViewBinding(ChangeStudentInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType throws if the id is not found under source or the view is not of
     * the requested class, naming the quoted field in the message. Removing or retyping any of
     * these ids in the layout makes binding fail at this point.
     */
    @UiThread
    public ChangeStudentInfoActivity_ViewBinding(final ChangeStudentInfoActivity target, View source) {
        this.target = target;

        // Each text row binds an input plus the LinearLayout that contains it.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", LinearLayout.class);
        target.etGender = Utils.findRequiredViewAsType(source, R.id.etGender, "field 'etGender'", EditText.class);
        target.llGender = Utils.findRequiredViewAsType(source, R.id.llGender, "field 'llGender'", LinearLayout.class);
        target.etNation = Utils.findRequiredViewAsType(source, R.id.etNation, "field 'etNation'", EditText.class);
        target.llation = Utils.findRequiredViewAsType(source, R.id.llation, "field 'llation'", LinearLayout.class);
        target.etBirthday = Utils.findRequiredViewAsType(source, R.id.etBirthday, "field 'etBirthday'", EditText.class);
        target.ilBirthday = Utils.findRequiredViewAsType(source, R.id.ilBirthday, "field 'ilBirthday'", LinearLayout.class);
        target.etSFZCode = Utils.findRequiredViewAsType(source, R.id.etSFZCode, "field 'etSFZCode'", EditText.class);
        target.ilSFZ = Utils.findRequiredViewAsType(source, R.id.ilSFZ, "field 'ilSFZ'", LinearLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.ilAddress = Utils.findRequiredViewAsType(source, R.id.ilAddress, "field 'ilAddress'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.ilPhone = Utils.findRequiredViewAsType(source, R.id.ilPhone, "field 'ilPhone'", LinearLayout.class);
        // The RadioButtons are bound one by one as well as their RadioGroups, so the activity can
        // read either a single button or the group.
        target.rbGZ = Utils.findRequiredViewAsType(source, R.id.rbGZ, "field 'rbGZ'", RadioButton.class);
        target.rbZZ = Utils.findRequiredViewAsType(source, R.id.rbZZ, "field 'rbZZ'", RadioButton.class);
        target.rbZK = Utils.findRequiredViewAsType(source, R.id.rbZK, "field 'rbZK'", RadioButton.class);
        target.rbBK = Utils.findRequiredViewAsType(source, R.id.rbBK, "field 'rbBK'", RadioButton.class);
        target.rbEducationLevel = Utils.findRequiredViewAsType(source, R.id.rbEducationLevel, "field 'rbEducationLevel'", RadioGroup.class);
        target.llEducationLevel = Utils.findRequiredViewAsType(source, R.id.llEducationLevel, "field 'llEducationLevel'", LinearLayout.class);
        target.rbGQZ = Utils.findRequiredViewAsType(source, R.id.rbGQZ, "field 'rbGQZ'", RadioButton.class);
        target.rbZSB = Utils.findRequiredViewAsType(source, R.id.rbZSB, "field 'rbZSB'", RadioButton.class);
        target.rbGQB = Utils.findRequiredViewAsType(source, R.id.rbGQB, "field 'rbGQB'", RadioButton.class);
        target.rbApplyGrade = Utils.findRequiredViewAsType(source, R.id.rbApplyGrade, "field 'rbApplyGrade'", RadioGroup.class);
        target.llApplyGrade = Utils.findRequiredViewAsType(source, R.id.llApplyGrade, "field 'llApplyGrade'", LinearLayout.class);
        target.ilApplyType = Utils.findRequiredViewAsType(source, R.id.ilApplyType, "field 'ilApplyType'", LinearLayout.class);
        target.tvTestAddress = Utils.findRequiredViewAsType(source, R.id.tvTestAddress, "field 'tvTestAddress'", TextView.class);
        // Clickable rows are first found as a plain View so the same instance can be kept for
        // unbind, then cast for the activity field. The message names both the field and the
        // method it feeds.
        View view = Utils.findRequiredView(source, R.id.ilTestAddress, "field 'ilTestAddress' and method 'onViewClicked'");
        target.ilTestAddress = Utils.castView(view, R.id.ilTestAddress, "field 'ilTestAddress'", LinearLayout.class);
        viewIlTestAddress = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled it after the previous one, then calls doClick. doClick passes the clicked
        // view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvApplySubject = Utils.findRequiredViewAsType(source, R.id.tvApplySubject, "field 'tvApplySubject'", TextView.class);
        // Same pattern: every clickable view here calls the one shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.ilApplySubject, "field 'ilApplySubject' and method 'onViewClicked'");
        target.ilApplySubject = Utils.castView(view, R.id.ilApplySubject, "field 'ilApplySubject'", LinearLayout.class);
        viewIlApplySubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // School inputs are bound as EditText and major inputs as TextView; the activity's
        // declared field types must be compatible with these classes for the assignment and cast
        // to succeed.
        target.tvSchool1 = Utils.findRequiredViewAsType(source, R.id.tvSchool1, "field 'tvSchool1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ilSchool1, "field 'ilSchool1' and method 'onViewClicked'");
        target.ilSchool1 = Utils.castView(view, R.id.ilSchool1, "field 'ilSchool1'", LinearLayout.class);
        viewIlSchool1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMajor1 = Utils.findRequiredViewAsType(source, R.id.tvMajor1, "field 'tvMajor1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ilMajor1, "field 'ilMajor1' and method 'onViewClicked'");
        target.ilMajor1 = Utils.castView(view, R.id.ilMajor1, "field 'ilMajor1'", LinearLayout.class);
        viewIlMajor1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second school and major pair repeat the pattern of the first, each with its own kept
        // view and listener.
        target.tvSchool2 = Utils.findRequiredViewAsType(source, R.id.tvSchool2, "field 'tvSchool2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ilSchool2, "field 'ilSchool2' and method 'onViewClicked'");
        target.ilSchool2 = Utils.castView(view, R.id.ilSchool2, "field 'ilSchool2'", LinearLayout.class);
        viewIlSchool2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMajor2 = Utils.findRequiredViewAsType(source, R.id.tvMajor2, "field 'tvMajor2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ilMajor2, "field 'ilMajor2' and method 'onViewClicked'");
        target.ilMajor2 = Utils.castView(view, R.id.ilMajor2, "field 'ilMajor2'", LinearLayout.class);
        viewIlMajor2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The third pair is wired the same way; adding a fourth would need a new kept-view field
        // and a matching clear in unbind.
        target.tvSchool3 = Utils.findRequiredViewAsType(source, R.id.tvSchool3, "field 'tvSchool3'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ilSchool3, "field 'ilSchool3' and method 'onViewClicked'");
        target.ilSchool3 = Utils.castView(view, R.id.ilSchool3, "field 'ilSchool3'", LinearLayout.class);
        viewIlSchool3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMajor3 = Utils.findRequiredViewAsType(source, R.id.tvMajor3, "field 'tvMajor3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ilMajor3, "field 'ilMajor3' and method 'onViewClicked'");
        target.ilMajor3 = Utils.castView(view, R.id.ilMajor3, "field 'ilMajor3'", LinearLayout.class);
        viewIlMajor3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The teacher row binds only its text and its container, with no click handler.
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
        target.ilTeacher = Utils.findRequiredViewAsType(source, R.id.ilTeacher, "field 'ilTeacher'", LinearLayout.class);
        // The commit button shares the handler with the rows, and onViewClicked tells it apart by
        // id.
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These type and title views are bound last and need no listener; field order here does
        // not affect lookups.
        target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tvApplyType, "field 'tvApplyType'", TextView.class);
        target.tvSchoolTitle2 = Utils.findRequiredViewAsType(source, R.id.tvSchoolTitle2, "field 'tvSchoolTitle2'", TextView.class);
        target.tvMajorTitle2 = Utils.findRequiredViewAsType(source, R.id.tvMajorTitle2, "field 'tvMajorTitle2'", TextView.class);
        target.tvSchoolTitle3 = Utils.findRequiredViewAsType(source, R.id.tvSchoolTitle3, "field 'tvSchoolTitle3'", TextView.class);
        target.tvMajorTitle3 = Utils.findRequiredViewAsType(source, R.id.tvMajorTitle3, "field 'tvMajorTitle3'", TextView.class);
    }

    /**
     * Marked CallSuper so that a subclass overriding unbind still has to run this clearing.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeStudentInfoActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        // Drops every view reference held by the activity, matching each assignment made in the
        // constructor, so the activity no longer points at the bound views.
        target.etName = null;
        target.ilName = null;
        target.etGender = null;
        target.llGender = null;
        target.etNation = null;
        target.llation = null;
        target.etBirthday = null;
        target.ilBirthday = null;
        target.etSFZCode = null;
        target.ilSFZ = null;
        target.etAddress = null;
        target.ilAddress = null;
        target.etPhone = null;
        target.ilPhone = null;
        target.rbGZ = null;
        target.rbZZ = null;
        target.rbZK = null;
        target.rbBK = null;
        target.rbEducationLevel = null;
        target.llEducationLevel = null;
        target.rbGQZ = null;
        target.rbZSB = null;
        target.rbGQB = null;
        target.rbApplyGrade = null;
        target.llApplyGrade = null;
        target.ilApplyType = null;
        target.tvTestAddress = null;
        target.ilTestAddress = null;
        target.tvApplySubject = null;
        target.ilApplySubject = null;
        target.tvSchool1 = null;
        target.ilSchool1 = null;
        target.tvMajor1 = null;
        target.ilMajor1 = null;
        target.tvSchool2 = null;
        target.ilSchool2 = null;
        target.tvMajor2 = null;
        target.ilMajor2 = null;
        target.tvSchool3 = null;
        target.ilSchool3 = null;
        target.tvMajor3 = null;
        target.ilMajor3 = null;
        target.tvTeacher = null;
        target.ilTeacher = null;
        target.tvCommit = null;
        target.tvApplyType = null;
        target.tvSchoolTitle2 = null;
        target.tvMajorTitle2 = null;
        target.tvSchoolTitle3 = null;
        target.tvMajorTitle3 = null;

        // Listeners are removed through the views kept here, since the activity's fields are
        // already null. Each listener captured target, so removing it stops these views from
        // reaching the activity; the kept references are then dropped as well.
        viewIlTestAddress.setOnClickListener(null);
        viewIlTestAddress = null;
        viewIlApplySubject.setOnClickListener(null);
        viewIlApplySubject = null;
        viewIlSchool1.setOnClickListener(null);
        viewIlSchool1 = null;
        viewIlMajor1.setOnClickListener(null);
        viewIlMajor1 = null;
        viewIlSchool2.setOnClickListener(null);
        viewIlSchool2 = null;
        viewIlMajor2.setOnClickListener(null);
        viewIlMajor2 = null;
        viewIlSchool3.setOnClickListener(null);
        viewIlSchool3 = null;
        viewIlMajor3.setOnClickListener(null);
        viewIlMajor3 = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
