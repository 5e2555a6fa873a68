/*
 * Returns the application package name through the given Context.
 */
package com.welrovio.utilslib;

import android.content.Context;

public class PackageUtil {

    /**
     * 获取包名
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
