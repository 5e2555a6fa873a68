package com.alibaba.security.biometrics.service.build;

/**
 * 动作的一次失败
 */
public class MineRecord {

    public final int failType;
    public final long time;

    public MineRecord(int failType, long time) {
        this.failType = failType;
        this.time = time;
    }
}
