/*
 * Bottom sheet dialog that always opens with this library's TransparentBottomSheetStyle theme.
 */
package com.welrovio.uilib.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

import com.welrovio.uilib.R;

public class MyBottomSheetDialog extends BottomSheetDialog {
    public MyBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.TransparentBottomSheetStyle);
    }
}
