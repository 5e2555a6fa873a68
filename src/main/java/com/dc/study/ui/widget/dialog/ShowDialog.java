package com.dc.study.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * Static message dialog. The static setters and dismissDialog() act on the dialog shown last (an
 * earlier one stays open behind it until its own buttons close it). An empty title or negative text leaves that part
 * out. The positive button closes the dialog unless setManualDismiss() was called; then only
 * dismissDialog() closes it.
 */
public class ShowDialog {

    private static AlertDialog dialog;
    private static boolean manualDismiss;

    public interface OnPositiveCallback {
        void onPositiveSuccess();
    }

    public interface OnNegativeCallback {
        void onNegativeSuccess();
    }

    public static void showMsgDialog(Context context, String title, String msg, String negativeText,
                                     String positiveText, OnPositiveCallback positiveCallback) {
        showMsgDialog(context, title, msg, negativeText, positiveText, positiveCallback, null);
    }

    public static void showMsgDialog(Context context, String title, String msg, String negativeText,
                                     String positiveText, OnPositiveCallback positiveCallback,
                                     OnNegativeCallback negativeCallback) {
        manualDismiss = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(positiveText, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, (d, which) -> {
                if (negativeCallback != null) negativeCallback.onNegativeSuccess();
            });
        }
        AlertDialog shown = builder.create();
        shown.setCanceledOnTouchOutside(false);
        shown.show();
        // Set after show() so the button does not close the dialog by itself.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (shown != dialog || !manualDismiss) shown.dismiss();
            if (positiveCallback != null) positiveCallback.onPositiveSuccess();
        });
        dialog = shown;
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void setOnTouchOutside(boolean cancel) {
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
    }

    /** The positive button no longer closes the dialog, nor do back and outside touches. */
    public static void setManualDismiss() {
        manualDismiss = true;
        if (dialog != null) dialog.setCancelable(false);
    }
}
