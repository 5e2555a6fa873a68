package com.alibaba.security.biometrics.service;

import android.os.Bundle;

import com.alibaba.security.biometrics.service.build.DetectPhase;
import com.alibaba.security.biometrics.service.build.DetectStateManager;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;
import com.alibaba.security.common.track.model.BaseTrackLog;

/**
 * 活体检测服务：参数，开始/停止检测，重试和埋点的监听
 */
public class ALBiometricsService {

    public interface OnBeforeRetryListener {
        /**
         * 检测失败次数达到阈值时询问是否允许重试
         */
        boolean onBeforeRetry(Bundle data);
    }

    public interface OnLogTrackListener {
        void onLogTrack(BaseTrackLog log);
    }

    private final ALBiometricsParams params;
    private OnBeforeRetryListener onBeforeRetryListener;
    private OnLogTrackListener onLogTrackListener;
    private boolean running;

    public ALBiometricsService(ALBiometricsParams params) {
        this.params = params;
    }

    public ALBiometricsParams getParams() {
        return params;
    }

    /**
     * 开始一次新的检测
     */
    public void start() {
        DetectStateManager.getInstance().reset();
        running = true;
    }

    /**
     * 停止检测：检测进入FINISH，之后的帧不再处理
     */
    public void stop() {
        running = false;
        DetectStateManager.getInstance().setPhase(DetectPhase.FINISH);
    }

    public boolean isRunning() {
        return running;
    }

    public OnBeforeRetryListener getOnBeforeRetryListener() {
        return onBeforeRetryListener;
    }

    public void setOnBeforeRetryListener(OnBeforeRetryListener listener) {
        this.onBeforeRetryListener = listener;
    }

    public OnLogTrackListener getOnLogTrackListener() {
        return onLogTrackListener;
    }

    public void setOnLogTrackListener(OnLogTrackListener listener) {
        this.onLogTrackListener = listener;
    }
}
