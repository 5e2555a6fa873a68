package com.alibaba.security.biometrics.service.util;

import android.graphics.Bitmap;

public final class BitmapUtil {

    /**
     * 左右镜像
     */
    public static Bitmap flipLeftRight(Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int l = y * w, r = l + w - 1; l < r; l++, r--) {
                int t = px[l];
                px[l] = px[r];
                px[r] = t;
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
