package com.alibaba.security.biometrics.service.model.detector;

/**
 * 检测类型：动作，或无目标（AIMLESS）、保持不动（KEEP_STILL）、结束（DONE）
 */
public enum ABDetectType {
    AIMLESS(0), BLINK(1), MOUTH(2), POS_YAW(3), POS_PITCH(4), KEEP_STILL(5), DONE(6);

    private final int value;

    ABDetectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
