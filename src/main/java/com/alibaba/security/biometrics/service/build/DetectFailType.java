package com.alibaba.security.biometrics.service.build;

/**
 * 检测失败的类型/原因
 */
public enum DetectFailType {
    UNKNOWN(0), TIMEOUT(1), ACTIONBLEND(2), NOTVIDEO(3), OCCLUSION(4);

    private final int value;

    DetectFailType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
