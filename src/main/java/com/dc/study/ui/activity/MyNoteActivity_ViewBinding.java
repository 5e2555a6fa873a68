/*
 * Connects MyNoteActivity's bound fields to the views in its layout and routes save taps to it.
 * The one-argument constructor looks the views up in the activity window's decor view. The
 * two-argument constructor fills etContent and tvSave and installs a debouncing click listener
 * that calls onViewClicked. unbind works once: it clears the target, nulls both fields and removes
 * the listener, and a second call throws IllegalStateException.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

public class MyNoteActivity_ViewBinding implements Unbinder {
    private MyNoteActivity target;

    private View tvSaveView;

    @UiThread
    public MyNoteActivity_ViewBinding(MyNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        // Kept apart from the field so unbind can detach the listener after the field has been
        // nulled.
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvSave = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
