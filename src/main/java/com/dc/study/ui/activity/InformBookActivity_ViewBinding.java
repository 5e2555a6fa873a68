/*
 * Sets InformBookActivity's three view fields from the decor view or a given root, and routes
 * btnSignature clicks to the activity's click method through a debouncing listener. unbind undoes
 * this by nulling the fields and removing the listener. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;

public class InformBookActivity_ViewBinding implements Unbinder {
    private InformBookActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View btnSignatureView;

    @UiThread
    public InformBookActivity_ViewBinding(InformBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformBookActivity_ViewBinding(final InformBookActivity target, View source) {
        this.target = target;

        View view;
        target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions, "field 'rvOptions'", RecyclerView.class);
        // Found as a plain View first, then cast, because the one view both fills the field and
        // takes the listener.
        view = Utils.findRequiredView(source, R.id.btnSignature, "field 'btnSignature' and method 'click'");
        target.btnSignature = Utils.castView(view, R.id.btnSignature, "field 'btnSignature'", AppCompatButton.class);
        btnSignatureView = view;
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
        InformBookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeat unbind fail the null check above.
        this.target = null;

        target.webContent = null;
        target.rvOptions = null;
        target.btnSignature = null;

        btnSignatureView.setOnClickListener(null);
        btnSignatureView = null;
    }
}
