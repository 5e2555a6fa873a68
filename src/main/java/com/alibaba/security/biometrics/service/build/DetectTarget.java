package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

/**
 * 本次检测要做的动作
 */
public class DetectTarget {

    private final ABDetectType[] actions;

    public DetectTarget(ABDetectType... actions) {
        this.actions = actions;
    }

    public ABDetectType[] getActions() {
        return actions;
    }
}
