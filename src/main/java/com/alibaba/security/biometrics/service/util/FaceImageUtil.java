package com.alibaba.security.biometrics.service.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

public final class FaceImageUtil {

    /**
     * 从帧中截取第一张人脸，没有人脸时返回null
     */
    public static Bitmap getImageFromFaceFrame(ABFaceFrame frame) {
        if (frame == null || frame.getImage() == null || frame.facesDetected() == 0) {
            return null;
        }
        Rect r = frame.getFace(0);
        return Bitmap.createBitmap(frame.getImage(), r.left, r.top, r.width(), r.height());
    }
}
