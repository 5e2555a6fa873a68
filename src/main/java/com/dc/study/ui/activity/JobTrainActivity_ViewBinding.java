/*
 * Sets rvJobTrain for JobTrainActivity from the decor view unless a root is given. unbind clears
 * the field, and calling unbind a second time throws IllegalStateException.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dc.study.R;
import com.welrovio.uilib.widget.EmptyRecyclerView;

public class JobTrainActivity_ViewBinding implements Unbinder {
    private JobTrainActivity target;

    @UiThread
    public JobTrainActivity_ViewBinding(JobTrainActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobTrainActivity_ViewBinding(JobTrainActivity target, View source) {
        this.target = target;

        target.rvJobTrain = Utils.findRequiredViewAsType(source, R.id.rvJobTrain, "field 'rvJobTrain'", EmptyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobTrainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvJobTrain = null;
    }
}
