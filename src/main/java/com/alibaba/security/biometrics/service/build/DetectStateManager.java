package com.alibaba.security.biometrics.service.build;

import android.graphics.Bitmap;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

/**
 * 检测状态：阶段、帧数、动作及其失败次数、失败原因、采集的人脸
 */
public class DetectStateManager {

    private static final DetectStateManager INSTANCE = new DetectStateManager();

    private DetectPhase phase;
    private int frameCount;
    private boolean everDetected;
    private DetectAction[] actions;
    private int actionIndex;
    private int mineTimes;
    private int failReason;
    private int failType;
    private ABFaceFrame faceFrame;
    private Bitmap faceImage;

    private DetectStateManager() {
        reset();
    }

    public static DetectStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 回到一次检测开始时的状态
     */
    public void reset() {
        phase = DetectPhase.INIT;
        frameCount = 0;
        everDetected = false;
        actions = new DetectAction[0];
        actionIndex = -1;
        mineTimes = 0;
        failReason = DetectFailType.UNKNOWN.getValue();
        failType = DetectFailType.UNKNOWN.getValue();
        faceFrame = null;
        faceImage = null;
    }

    public DetectPhase getPhase() {
        return phase;
    }

    public void setPhase(DetectPhase phase) {
        this.phase = phase;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public boolean isEverDetected() {
        return everDetected;
    }

    public void setEverDetected(boolean everDetected) {
        this.everDetected = everDetected;
    }

    /**
     * 设置本次要做的动作，尚未开始第一个
     */
    public void setActions(ABDetectType[] types) {
        actions = new DetectAction[types.length];
        for (int i = 0; i < types.length; i++) {
            actions[i] = new DetectAction(types[i]);
        }
        actionIndex = -1;
    }

    /**
     * 开始下一个动作；没有动作了则检测结束
     */
    public void nextAction() {
        actionIndex++;
        mineTimes = 0;
        phase = actionIndex < actions.length ? DetectPhase.ACTION_BEGIN : DetectPhase.FINISH;
    }

    /**
     * 当前动作的失败次数
     */
    public int getMineTimes() {
        return mineTimes;
    }

    public void increaseMineTimes() {
        mineTimes++;
    }

    public int getActionIndex() {
        return actionIndex;
    }

    public DetectAction getCurrentAction() {
        return actionIndex >= 0 && actionIndex < actions.length ? actions[actionIndex] : null;
    }

    public ABDetectType getCurrentActionType() {
        DetectAction action = getCurrentAction();
        return action == null ? ABDetectType.AIMLESS : action.getType();
    }

    /**
     * 下一个动作的类型，没有时为null
     */
    public ABDetectType getNextAction() {
        return actionIndex + 1 < actions.length ? actions[actionIndex + 1].getType() : null;
    }

    public boolean isLastAction() {
        return actionIndex == actions.length - 1;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public int getFailType() {
        return failType;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }

    public void markTimeout() {
        failType = DetectFailType.TIMEOUT.getValue();
    }

    public ABFaceFrame getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(ABFaceFrame faceFrame) {
        this.faceFrame = faceFrame;
    }

    public Bitmap getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }
}
