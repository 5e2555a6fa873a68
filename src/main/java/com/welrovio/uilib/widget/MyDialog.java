/*
 * Base dialog that removes the title bar in onCreate. The three constructors only forward to
 * Dialog.
 */
package com.welrovio.uilib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * 描述：无标题栏的Dialog，子类在onCreate中setContentView
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
    }

    public MyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Features must be requested before content is added. A subclass must call super.onCreate
        // before its own setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
