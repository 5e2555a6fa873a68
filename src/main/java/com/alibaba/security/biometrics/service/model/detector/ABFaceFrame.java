package com.alibaba.security.biometrics.service.model.detector;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 人脸检测器送来的一帧：图像和其中检测到的人脸区域
 */
public class ABFaceFrame {

    private final Bitmap image;
    private final Rect[] faces;

    public ABFaceFrame(Bitmap image, Rect... faces) {
        this.image = image;
        this.faces = faces;
    }

    public int facesDetected() {
        return faces.length;
    }

    public Bitmap getImage() {
        return image;
    }

    public Rect getFace(int index) {
        return faces[index];
    }
}
