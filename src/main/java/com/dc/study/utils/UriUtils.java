package com.dc.study.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Gallery pick result to a file path (null when the result carries no Uri or it cannot be read).
 */
public class UriUtils {

    public static String getImagePath(Context context, Intent data) {
        Uri uri = data.getData();
        return uri == null ? null : FileChooseUtil.getPath(context, uri);
    }
}
