package com.alibaba.security.common.log;

import android.util.Log;

/**
 * 检测SDK的日志：关闭后不再输出
 */
public final class Logging {

    private static boolean enable = true;

    public static boolean isEnable() {
        return enable;
    }

    public static void setEnable(boolean enable) {
        Logging.enable = enable;
    }

    public static void d(String tag, String msg) {
        if (enable) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, Throwable t) {
        if (enable) {
            Log.e(tag, t.getMessage(), t);
        }
    }
}
