/*
 * Sets status bar text and icon colour on an activity's window. setAndroidNativeLightStatusBar
 * only switches the light-bar flag on Android 6.0 and above. setAndroidNativeLightStatusBarFull
 * also makes the bar transparent with content laid out beneath it on 5.0 and above. Both overwrite
 * the decor view's whole system UI visibility, so calling one after the other keeps only the flags
 * of the last call.
 */
package com.welrovio.utilslib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述：状态栏工具类，dark为true时状态栏文字和图标为深色（Android 6.0以上）
 */
public class StatusBarUtil {

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces every flag, so passing false also clears any
            // layout-fullscreen flags set earlier by the full variant.
            decor.setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 全屏：内容延伸到透明状态栏下面
     */
    public static void setAndroidNativeLightStatusBarFull(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status flag would override the colour, and the background flag is
            // needed before setStatusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // the insets the same as bars show and hide.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The light status bar flag exists only from API 23, so on 5.x dark is ignored.
            if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
}
