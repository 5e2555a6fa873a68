/*
 * Shows short toasts from anywhere through a static context that init stores. Until init runs the
 * context is null.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述：Toast工具类，使用前在Application中调用init
 */
public class T {
    private static Context context;

    public static void init(Context context) {
        // Only the application context is kept, so the static field does not hold an Activity
        // after it is destroyed.
        T.context = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
