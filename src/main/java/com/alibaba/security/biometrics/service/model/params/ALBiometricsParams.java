package com.alibaba.security.biometrics.service.model.params;

/**
 * 检测参数
 */
public class ALBiometricsParams {

    /* 每个动作允许失败的次数，达到后结束检测 */
    public int mineThreshold = 3;
    /* 只采集人脸：每帧交给界面，不做动作检测 */
    public boolean faceOnly;
    /* 是否做人脸比对 */
    public boolean faceRecognizeEnable;
    /* 是否检查采集的人脸图片 */
    public boolean faceImgCheckEnable;
    /* 动作个数 */
    public int actionCount = 3;
}
