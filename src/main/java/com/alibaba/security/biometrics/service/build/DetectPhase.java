package com.alibaba.security.biometrics.service.build;

/**
 * 检测阶段，按先后排列
 */
public enum DetectPhase {
    INIT(0), ADJUST_END(1), ACTION_BEGIN(2), ACTION_END(3), RECOGNIZE_BEGIN(4), REFLECT_BEGIN(5),
    REFLECT_END(6), FINISH(7);

    private final int value;

    DetectPhase(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
