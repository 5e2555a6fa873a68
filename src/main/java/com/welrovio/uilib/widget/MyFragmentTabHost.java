/*
 * Adds no behaviour to FragmentTabHost. The constructors forward as they are, and the AttributeSet
 * one lets the view be declared in XML layouts.
 */
package com.welrovio.uilib.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 描述：底部导航的FragmentTabHost
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
