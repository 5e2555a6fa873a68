/*
 * Reads the app's own version name from the package manager and returns an empty string when the
 * package lookup throws NameNotFoundException.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 描述：版本信息
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
