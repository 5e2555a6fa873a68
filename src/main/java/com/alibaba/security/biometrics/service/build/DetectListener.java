package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

/**
 * 人脸检测器的回调
 */
public interface DetectListener {

    void onFrameDetected(long timeToTimeout, ABFaceFrame frame);

    void onDetectFailed(int detectFailedType, Bundle data);

    /**
     * @return 检测器接下来要检测的类型
     */
    ABDetectType onDetectSuccess(ABFaceFrame frame, ABDetectType detectType);

    void onError(int errorCode, Bundle data);
}
