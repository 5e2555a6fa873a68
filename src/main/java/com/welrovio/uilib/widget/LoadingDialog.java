/*
 * A title-less dialog showing the loading layout. Outside touches do not close it, and the
 * transparent window shows only the layout itself.
 */
package com.welrovio.uilib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.welrovio.uilib.R;

/**
 * 描述：加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.default_loading_dialog_view);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
