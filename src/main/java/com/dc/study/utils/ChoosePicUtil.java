package com.dc.study.utils;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * Starts the image picker (Matisse, camera allowed; read the result with Matisse.obtainPathResult)
 * or the system file chooser (the result Intent's getData() is the picked Uri).
 */
public class ChoosePicUtil {

    /** Up to maxCount images; camera shots use the FileProvider authority given. */
    public static void chooseTakePhoto(Activity activity, int requestCode, int maxCount, String authority) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, authority))
                .maxSelectable(maxCount)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /** Same picker, limited to the count of free slots the caller worked out. */
    public static void chooseTakePhotoByCondition(Activity activity, int requestCode, int count, String authority) {
        chooseTakePhoto(activity, requestCode, count, authority);
    }

    public static void chooseFile(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
