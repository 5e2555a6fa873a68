/*
 * Drives one liveness-detection session by reacting to per-frame results, action failures, action
 * successes and error codes, keeping progress in the shared DetectStateManager singleton and
 * forwarding numbered messages through the DetectContext session. For each frame, onFrameDetected
 * counts it, starts collection on INIT, sends a message chosen by the current phase, then asks the
 * DetectStrategy to check the frame. Failed actions pile up failure records in handleMine until
 * params.mineThreshold is reached, which ends the flow with DONE. All error codes pass through
 * handleError, which either stops the service and notifies the session or dispatches a warning
 * event.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;
import com.alibaba.security.biometrics.service.util.BitmapUtil;
import com.alibaba.security.biometrics.service.util.FaceImageUtil;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.track.model.BaseTrackLog;

/**
 * 动作活体检测Listener
 */
public class AbDetectListener implements DetectListener, MessageListener {

    public static final String TAG = "ABDetectListener";

    /* 参数定义信息 */
    public ALBiometricsParams params;
    /* 检测上下文的session管理 */
    public DetectContext session;
    /* 检测流程管理器 */
    public DetectStrategy phaseChecker;
    /* 绑定当前Listener的ALBiometricsService对象 */
    public ALBiometricsService service;

    /**
     * 构造方法
     *
     * @param context 当前检测流程的Session
     */
    public AbDetectListener(DetectContext context) {
        // Order matters: the service must be taken from the session before params can be read from
        // it.
        this.session = context;
        this.service = session.getService();
        this.params = service.getParams();
        this.phaseChecker = session.getDetectStrategy();
    }

    /**
     * Returns DONE when there is no current action (after reporting -10206) or when the failure
     * count reaches the threshold; otherwise it returns the current action type so the same action
     * is retried. With mineThreshold 3, the first two failures return the action type and the
     * third returns DONE.
     */
    private ABDetectType handleMine(final int detectFailedType, Bundle data) {
        Logging.d(TAG, "handleMine start ... --detectFailedType: " + detectFailedType);
        ABDetectType detectType;
        // 当前动作记录不存在，直接结束检测
        if (DetectStateManager.getInstance().getCurrentAction() == null) {
            handleError(-10206, new Bundle());
            detectType = ABDetectType.DONE;
        } else {
            DetectStateManager.getInstance().increaseMineTimes();

            // The count is compared after incrementing, so a threshold of 1 ends the flow on the
            // first failure.
            boolean isMine = DetectStateManager.getInstance().getMineTimes() >= params.mineThreshold;
            DetectStateManager.getInstance().getCurrentAction().addMine(
                    new MineRecord(detectFailedType, System
                            .currentTimeMillis()));

            // Own keys are written first and the caller's data is added with putAll, so any caller
            // value under the same key replaces them in the tracked event.
            Bundle bundle = new Bundle();
            bundle.putInt("fail_t", detectFailedType);
            bundle.putInt("act_idx", DetectStateManager.getInstance().getActionIndex());
            bundle.putInt("act_type", DetectStateManager.getInstance().getCurrentActionType().getValue());
            bundle.putInt("frm_c", DetectStateManager.getInstance().getFrameCount());
            if (data != null) {
                bundle.putAll(data);
            }
            TrackReporter.getInstance().trackEvent("10010",
                    bundle);
            // The stored fail reason is what handleError later uses to turn -10206 into a more
            // specific code.
            if (data != null && data.containsKey("alg_fr")) {
                DetectStateManager.getInstance().setFailReason(data.getInt("alg_fr"));
            } else {
                DetectStateManager.getInstance().setFailReason(DetectFailType.UNKNOWN.getValue());
            }

            DetectStateManager.getInstance().setFailType(detectFailedType);

            if (isMine) { // 达到设定阈值
                Logging.d(TAG, "onDetectFailed... KEY_MINE_THRESHHOLD stepMineTime"
                        + DetectStateManager.getInstance().getMineTimes());
                if (DetectStateManager.getInstance().getCurrentAction() != null) {
                    DetectStateManager.getInstance().getCurrentAction().setEt(System.currentTimeMillis());
                }
                boolean retry = false;
                // With no retry listener, retry stays false and -10206 is reported; whether either
                // code stops the service is decided by phaseChecker.isFatalError.
                if (service.getOnBeforeRetryListener() != null) {
                    retry = service.getOnBeforeRetryListener().onBeforeRetry(new Bundle());
                }
                // 如果不允许重试
                if (!retry) {
                    reportError(-10206);
                } else {
                    reportError(-10407);
                }
                session.sendMessage(998);
                Bundle bd = new Bundle();
                bd.putInt("err_tt", DetectStateManager.getInstance().getMineTimes());
                TrackReporter.getInstance().trackEvent("10011", bd);
                detectType = ABDetectType.DONE;
            } else {
                Logging.d(TAG, "handleMine... end");
                detectType = DetectStateManager.getInstance().getCurrentActionType();
            }
        }
        return detectType;
    }

    @Override
    public void onFrameDetected(long timeToTimeout, ABFaceFrame currentFaceInfo) {
        if (Logging.isEnable()) {
            Logging.d(TAG, "onFrameDetected start ... --timeToTimeout: " + timeToTimeout);
        }

        // Once the phase value reaches FINISH, incoming frames are ignored entirely.
        if (DetectStateManager.getInstance().getPhase().getValue() >= DetectPhase.FINISH.getValue()) {
            return;
        }

        // In face-only mode the frame is forwarded with message 99 and skips frame counting, phase
        // handling and frame checking.
        if (params.faceOnly) {
            session.sendMessage(99, currentFaceInfo);
            return;
        }

        DetectStateManager.getInstance().setFrameCount(DetectStateManager.getInstance().getFrameCount() + 1);

        // The flag latches to true on the first frame with a face and is never cleared here.
        if (currentFaceInfo != null && currentFaceInfo.facesDetected() > 0
                && !DetectStateManager.getInstance().isEverDetected()) {
            DetectStateManager.getInstance().setEverDetected(true);
        }

        // 采集阶段开始
        if (DetectStateManager.getInstance().getPhase() == DetectPhase.INIT) {
            prepareDetect();
        }
        // Every frame that gets past the face-only check is dispatched with message 11, whatever
        // the phase.
        session.dispatchMessage(11, currentFaceInfo);

        // 初始化
        if (DetectStateManager.getInstance().getPhase().getValue() < DetectPhase.ADJUST_END.getValue()) {
            if (params.faceRecognizeEnable) {
                // 用户是否采集图片
                if (params.faceImgCheckEnable) {
                }
            }
        } else if (DetectStateManager.getInstance().getPhase() == DetectPhase.ADJUST_END) {
            // 调整阶段结束
            if (params.actionCount > 0) {
                // Message 4 carries the next action and is sent only when at least one action is
                // configured.
                session.sendMessage(4,
                        DetectStateManager.getInstance().getNextAction());
            }
        } else if (DetectStateManager.getInstance().getPhase() == DetectPhase.RECOGNIZE_BEGIN) {
            // 识别对比阶段开始
            session.sendMessage(6, currentFaceInfo);
        } else if (DetectStateManager.getInstance().getPhase() == DetectPhase.REFLECT_BEGIN) {
            // 反射对比开始
            session.sendMessage(8, currentFaceInfo);
        } else if (DetectStateManager.getInstance().getPhase() == DetectPhase.REFLECT_END) {
            // 反射光对比结束
            session.sendMessage(9, currentFaceInfo);
        }

        // A non-zero result is reported only if the messages above have not already moved the
        // phase to FINISH or beyond.
        int resultCode = phaseChecker.checkFrame(currentFaceInfo);
        // 处理错误
        if (resultCode != 0 && DetectStateManager.getInstance().getPhase().getValue() < DetectPhase.FINISH.getValue()) {
            reportError(resultCode);
        }

        // Timeout is checked after the frame check, so a frame's error is still reported before
        // the timeout is marked.
        if (session.isTimeout()) {
            if (Logging.isEnable()) {
                Logging.e(TAG, "isTimeOut true");
            }
            // 检测超时
            DetectStateManager.getInstance().markTimeout();
        }

        if (Logging.isEnable()) {
            Logging.d(TAG, "onFrameDetected... end");
        }
    }

    @Override
    public void onDetectFailed(final int detectFailedType, Bundle data) {
        // This test is strictly greater than FINISH, unlike the other methods, so a failure that
        // arrives exactly at FINISH is still processed.
        if (DetectStateManager.getInstance().getPhase().getValue() > DetectPhase.FINISH.getValue()) {
            Logging.d(TAG, "onDetectFailed... after finish");
            return;
        }
        // 检测超时
        if (DetectFailType.TIMEOUT.getValue() == detectFailedType) {
            TrackReporter.getInstance().trackEvent("10032",
                    data);

            DetectStateManager.getInstance().markTimeout();

            if (DetectStateManager.getInstance().getPhase().getValue() <= DetectPhase.ADJUST_END.getValue()) {
                handleError(-10205, new Bundle());
            } else {
                handleError(-10204, new Bundle());
            }
        } else {
            // Before actions begin, a failure only clears the stored face frame; at ACTION_END it
            // is ignored.
            if (DetectStateManager.getInstance().getPhase().getValue() < DetectPhase.ACTION_BEGIN.getValue()) {
                Logging.d(TAG, "onDetectFailed... run  < ABDetectPhase.ACTION_BEGIN - failed");
                DetectStateManager.getInstance().setFaceFrame(null);
            } else if (DetectStateManager.getInstance().getPhase() == DetectPhase.ACTION_END) {
                Logging.d(TAG, "onDetectFailed... run = ABDetectPhase.ACTION_END - failed");

            } else {
                Logging.d(TAG, "onDetectFailed... run : DetectFailedType: " + detectFailedType
                        + " phase: " + DetectStateManager.getInstance().getPhase()
                        + " everDetect: " + DetectStateManager.getInstance().isEverDetected()
                        + " mineTimes: " + DetectStateManager.getInstance().getMineTimes());
                // This branch reads data and the current action without null checks, so both must
                // be present; missing keys fall back to -1 or an empty string.
                DetectStateManager.getInstance().getCurrentAction().setEc(data
                        .getInt("ec", -1));
                DetectStateManager.getInstance().getCurrentAction().setEtcc(data
                        .getInt("etcc", -1));
                DetectStateManager.getInstance().getCurrentAction().setEcpc(data
                        .getInt("ecpc", -1));
                DetectStateManager.getInstance().getCurrentAction().setEcResult(data
                        .getString("ecResult", ""));
                // Only failures between ACTION_BEGIN and FINISH are counted, and the type returned
                // by handleMine is applied to the strategy.
                if (DetectStateManager.getInstance().getPhase().getValue() >= DetectPhase.ACTION_BEGIN.getValue() &&
                        DetectStateManager.getInstance().getPhase().getValue() < DetectPhase.FINISH.getValue()) {
                    ABDetectType nextType = handleMine(detectFailedType, data);
                    phaseChecker.applyDetectType(nextType, false);
                }
            }
        }
    }

    /**
     * Codes the strategy treats as fatal stop the service and go to session.notifyError. Warning
     * codes are wrapped in an ErrorEvent and dispatched with message 12. Codes that are neither
     * are dropped.
     */
    public final void handleError(int resultCode, Bundle data) {
        if (phaseChecker.isFatalError(resultCode)) {
            // 停止检测服务
            service.stop();
            // Example: a fatal -10206 with a stored fail reason of OCCLUSION is reported as
            // -10215; any reason other than the three listed keeps -10206.
            if (resultCode == -10206) {
                if (DetectStateManager.getInstance().getFailReason() ==
                        DetectFailType.ACTIONBLEND.getValue()) {
                    resultCode = -10213;
                } else if (DetectStateManager.getInstance().getFailReason() ==
                        DetectFailType.NOTVIDEO.getValue()) {
                    resultCode = -10214;
                } else if (DetectStateManager.getInstance().getFailReason() ==
                        DetectFailType.OCCLUSION.getValue()) {
                    resultCode = -10215;
                }
            }
            session.notifyError(resultCode, data);
        } else if (phaseChecker.isWarningError(resultCode)) {
            ErrorEvent errorEvent = new ErrorEvent(resultCode, data);
            session.dispatchMessage(12, errorEvent);
        }
    }

    @Override
    public void onMessage(int messageId, Bundle data) {
        Logging.d(TAG, "onMessage start ... --msgCode: " + messageId + " message: " + data);
        // The message id is treated directly as an error code.
        handleError(messageId, data);
        Logging.d(TAG, "onMessage... end");
    }

    /**
     * Returns AIMLESS on most paths. It returns DONE once the phase reaches FINISH, after the last
     * action succeeds, or when any exception is thrown.
     */
    @Override
    public ABDetectType onDetectSuccess(ABFaceFrame currentFaceInfo, ABDetectType detectType) {
        try {
            if (Logging.isEnable()) {
                Logging.d(TAG, "onDetectSuccess start ... --currentPhase: "
                        + DetectStateManager.getInstance().getPhase());
            }
            DetectTarget target = session.getDetectTarget();

            if (DetectStateManager.getInstance().getPhase().getValue() >= DetectPhase.FINISH.getValue()) {
                return ABDetectType.DONE;
            }

            // Before actions begin, a success means the target was found: an invalid target
            // reports -10212, and a valid one is initialised and applied and announced with
            // message 3.
            if (DetectStateManager.getInstance().getPhase().getValue() < DetectPhase.ACTION_BEGIN.getValue()) {
                if (!phaseChecker.isTargetValid(target)) {
                    reportError(-10212);
                    return ABDetectType.AIMLESS;
                }
                phaseChecker.initTarget(target);
                phaseChecker.applyTarget(target);
                session.sendMessage(3, currentFaceInfo);
                return ABDetectType.AIMLESS;
            }

            // Success while keeping still does not count as completing an action.
            if (detectType == ABDetectType.KEEP_STILL) {
                return ABDetectType.AIMLESS;
            }

            if (DetectStateManager.getInstance().getPhase() != DetectPhase.ACTION_BEGIN) {
                return ABDetectType.AIMLESS;
            }

            // Message 5 marks the current action as completed, and it is sent before the check for
            // the last action.
            session.sendMessage(5, currentFaceInfo);

            if (Logging.isEnable()) {
                Logging.d(TAG, "onDetectSuccess... end");
            }
            // The face image is captured, mirrored left to right, only when the completed action
            // is the last one.
            if (!DetectStateManager.getInstance().isLastAction()) {
                return ABDetectType.AIMLESS;
            }

            DetectStateManager.getInstance().setFaceImage(BitmapUtil.flipLeftRight(
                    FaceImageUtil.getImageFromFaceFrame(
                            currentFaceInfo)));
            return ABDetectType.DONE;

        } catch (Throwable throwable) {
            Logging.e(TAG, throwable);
            TrackReporter.getInstance().trackException(throwable);
            return ABDetectType.DONE;
        }
    }

    public void notifyLogTrack(BaseTrackLog baseTrackLog) {
        // Without a registered log-track listener, the log entry is silently dropped.
        if (service.getOnLogTrackListener() != null) {
            service.getOnLogTrackListener().onLogTrack(baseTrackLog);
        }
    }

    @Override
    public void onError(int errorCode, Bundle data) {
        Logging.d(TAG, "onError start ... --errorCode: " + errorCode + " data: " + data);
        // Errors from the detector take the same fatal-or-warning path as messages.
        handleError(errorCode, data);
        Logging.d(TAG, "onError... end");
    }

    /**
     * 设置相关参数
     *
     * @param newParams 参数对象
     */
    public final void setParams(ALBiometricsParams newParams) {
        // A null argument leaves the current params in place.
        if (newParams != null) {
            this.params = newParams;
        }
    }

    /**
     * 上报错误
     *
     * @param resultCode 错误码
     */
    public final void reportError(int resultCode) {
        // Always passes a fresh empty bundle, so handlers receive no extra data.
        handleError(resultCode, new Bundle());
    }

    /**
     * 开始采集阶段
     */
    private void prepareDetect() {
        // Any pending message 1 is removed before sending it again, so at most one is queued when
        // INIT lasts several frames.
        session.removeMessages(1);
        session.sendMessage(1);
    }
}
