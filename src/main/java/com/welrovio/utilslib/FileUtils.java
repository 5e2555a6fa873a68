/*
 * Copies a downloaded OkHttp response body into a file in 8 KB chunks and reports success as a
 * boolean, logging the message of any I/O failure.
 */
package com.welrovio.utilslib;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 描述：文件工具类
 */
public class FileUtils {

    /**
     * 把下载的内容写入file，在子线程调用
     */
    public static boolean writeResponseBodyToDisk(Activity activity, ResponseBody body, File file) {
        // Try-with-resources closes both streams even when an exception is thrown. A failure
        // partway through returns false and leaves whatever bytes were already written in the
        // file.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and only the count it reports is written, so a
            // short last chunk adds no stale buffer bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            L.e("writeResponseBodyToDisk: " + e.getMessage());
            return false;
        }
    }
}
