package com.welrovio.utilslib;

import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class L {
    public static String TAG = "TAG";
    /**
     * Nothing is logged until setTag is called with isShow true.
     */
    public static boolean show = false;

    /**
     * Call once, because each call adds another adapter to Logger and every message is then
     * printed once per adapter.
     */
    public static void setTag(String tag, boolean isShow) {
        TAG = tag;
        show = isShow;

        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .methodCount(0)         // (Optional) How many method line to show. Default 2
                .tag(tag)   // (Optional) Custom tag for each log. Default PRETTY_LOGGER
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static void e(String msg) {
        if (show) {
            Logger.e(msg);
        }
    }

    public static void json(String text) {
        if (show) {
            // Logs the raw text through e, then pretty-printed.
            e(text);
            Logger.json(text);
        }
    }

    /**
     * Only the raw JSON is logged, through e, so it also depends on show.
     */
    public static void json(Object object) {
        String text = new Gson().toJson(object);
        e(text);
    }
}
