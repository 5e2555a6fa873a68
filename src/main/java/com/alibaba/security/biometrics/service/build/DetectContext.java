package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.biometrics.service.ALBiometricsService;

/**
 * 一次检测的session：服务、流程、目标，发给界面的消息（主线程Handler），超时标志和错误通知
 */
public class DetectContext {

    /* 结束检测的错误：arg1为错误码，obj为附带的数据 */
    public static final int MSG_ERROR = 13;

    private final ALBiometricsService service;
    private final DetectStrategy detectStrategy;
    private final DetectTarget detectTarget;
    private final Handler handler;
    private boolean timeout;

    /**
     * @param callback 界面：在主线程收到检测的消息
     */
    public DetectContext(ALBiometricsService service, DetectStrategy detectStrategy, DetectTarget detectTarget,
                         Handler.Callback callback) {
        this.service = service;
        this.detectStrategy = detectStrategy;
        this.detectTarget = detectTarget;
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }

    public ALBiometricsService getService() {
        return service;
    }

    public DetectStrategy getDetectStrategy() {
        return detectStrategy;
    }

    public DetectTarget getDetectTarget() {
        return detectTarget;
    }

    public boolean isTimeout() {
        return timeout;
    }

    /**
     * 检测器的计时到了
     */
    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessage(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }

    /**
     * 立即交给界面处理，不排队
     */
    public void dispatchMessage(int what, Object obj) {
        handler.dispatchMessage(handler.obtainMessage(what, obj));
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void notifyError(int code, Bundle data) {
        handler.obtainMessage(MSG_ERROR, code, 0, data).sendToTarget();
    }
}
