package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;

import java.util.Arrays;
import java.util.List;

/**
 * 检测流程：阶段的先后，哪些错误码结束检测、哪些只是提示，检测目标是否有效
 */
public class DetectStrategy {

    /* 提示：未检测到人脸 */
    public static final int NO_FACE = -10201;
    /* 提示：检测到多张人脸 */
    public static final int MULTI_FACE = -10202;

    /* 结束检测的错误：超时（动作阶段/调整阶段）、动作失败次数达到阈值（及按失败原因细分）、目标无效、请求重试 */
    private static final List<Integer> FATAL = Arrays.asList(-10204, -10205, -10206, -10212, -10213, -10214,
            -10215, -10407);
    private static final List<Integer> WARNING = Arrays.asList(NO_FACE, MULTI_FACE);

    private final ALBiometricsParams params;

    public DetectStrategy(ALBiometricsParams params) {
        this.params = params;
    }

    /**
     * 检查一帧：调整阶段结束后开始第一个动作；返回人脸的提示码，正常时为0
     */
    public int checkFrame(ABFaceFrame frame) {
        DetectStateManager state = DetectStateManager.getInstance();
        if (state.getPhase() == DetectPhase.ADJUST_END) {
            state.nextAction();
        }
        if (frame == null || frame.facesDetected() == 0) {
            return NO_FACE;
        }
        return frame.facesDetected() > 1 ? MULTI_FACE : 0;
    }

    public boolean isFatalError(int code) {
        return FATAL.contains(code);
    }

    public boolean isWarningError(int code) {
        return WARNING.contains(code);
    }

    /**
     * 目标的动作个数须与参数一致
     */
    public boolean isTargetValid(DetectTarget target) {
        return target != null && target.getActions().length == params.actionCount;
    }

    public void initTarget(DetectTarget target) {
        DetectStateManager.getInstance().setActions(target.getActions());
    }

    /**
     * 人脸已对准：调整阶段结束
     */
    public void applyTarget(DetectTarget target) {
        DetectStateManager.getInstance().setPhase(DetectPhase.ADJUST_END);
    }

    /**
     * 检测器下一步的检测类型：DONE结束检测；当前动作通过时开始下一个动作，否则重做当前动作
     */
    public void applyDetectType(ABDetectType type, boolean passed) {
        DetectStateManager state = DetectStateManager.getInstance();
        if (type == ABDetectType.DONE) {
            state.setPhase(DetectPhase.FINISH);
        } else if (passed) {
            state.nextAction();
        }
    }
}
