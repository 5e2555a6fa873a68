package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个动作的检测记录：失败记录、结束时间和检测器给出的结果
 */
public class DetectAction {

    private final ABDetectType type;
    private final List<MineRecord> mines = new ArrayList<>();
    private long et;
    private int ec;
    private int etcc;
    private int ecpc;
    private String ecResult;

    public DetectAction(ABDetectType type) {
        this.type = type;
    }

    public ABDetectType getType() {
        return type;
    }

    public void addMine(MineRecord record) {
        mines.add(record);
    }

    public void setEt(long et) {
        this.et = et;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public void setEtcc(int etcc) {
        this.etcc = etcc;
    }

    public void setEcpc(int ecpc) {
        this.ecpc = ecpc;
    }

    public void setEcResult(String ecResult) {
        this.ecResult = ecResult;
    }
}
