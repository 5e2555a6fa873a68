/*
 * Compresses one image file with the Luban library into a fresh directory under external storage
 * and reports progress through a CompressionSuccess callback. On start loading is called. On
 * success complete is called, then compressSuccess with the new file. On error only complete is
 * called, so callers learn of a failure when complete arrives with no result. A null callback is
 * allowed and simply receives nothing.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompressionUtils {
    public static void compressionPic(Context context, String photo, final CompressionSuccess compressionSuccess) {

        Luban.with(context)
                .load(new File(photo))
                .ignoreBy(400)//不压缩的大小
                .setTargetDir(getPath())//缓存路径
                .filter(s -> !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif")))//过滤gif
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (compressionSuccess != null) {
                            compressionSuccess.loading();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (compressionSuccess != null) {
                            compressionSuccess.complete();
                            compressionSuccess.compressSuccess(file.getPath(), file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (compressionSuccess != null) {
                            compressionSuccess.complete();
                        }
                    }
                }).launch();
    }

    public interface CompressionSuccess {
        void compressSuccess(String path, File file);
        void loading();
        void complete();
    }

    /**
     * Names the directory after the current millisecond, so each call yields a new folder. The
     * result of mkdirs is ignored, and the returned path ends with a slash.
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/monitor/image/" + System.currentTimeMillis() + "/";
        L.e("path == " + path);
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }
}
