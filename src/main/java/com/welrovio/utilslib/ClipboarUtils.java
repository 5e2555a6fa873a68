/*
 * Copies plain text to the system clipboard, replacing its current primary clip.
 */
package com.welrovio.utilslib;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * @description 功能描述：剪贴板
 */

public class ClipboarUtils {
    public static void copy(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cm.setPrimaryClip(mClipData);
    }
}
