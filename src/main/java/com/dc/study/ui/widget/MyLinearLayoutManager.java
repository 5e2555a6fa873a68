package com.dc.study.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager used for the school list in ChangeStudentInfoActivity's 200dp popup. It keeps
 * scrolling on, because that list is taller than the popup and sits in no scroll view.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
