/*
 * Converts base64 text to a Bitmap, and writes a Bitmap as JPEG into a public Pictures subfolder.
 * After saving, it asks the media scanner to index the file so galleries can list it.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：图片工具类
 */
public class BitmapUtil {

    /**
     * base64字符串转Bitmap，可带"data:image/...;base64,"前缀
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Decodes everything after the first comma. With no comma, indexOf gives -1 and
        // substring(0) keeps the whole string. decodeByteArray returns null when the bytes are not
        // an image.
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 保存图片到相册：Pictures/dirName/时间戳.jpg，并通知媒体库扫描
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String dirName) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        // Fails when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false from compress counts as failure, the same as an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            L.e("saveImageToGallery: " + e.getMessage());
            return false;
        }
        // The scan runs asynchronously, so true is returned before the file is indexed.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
