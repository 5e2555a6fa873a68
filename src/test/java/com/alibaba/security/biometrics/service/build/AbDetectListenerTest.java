/*
 * Drives AbDetectListener by hand under Robolectric. Each case builds a fresh service and listener
 * and reads phase, fail type, frame count and face image back from the DetectStateManager
 * singleton. begin() brings a session to a chosen phase, and sent() drains the messages sent to
 * the UI, so each assertion sees only what its own calls produced. The cases cover retries against
 * the fail threshold, end codes taken from a stored fail reason, timeout codes by phase, frames
 * after finish and in face-only mode, and the cropped, mirrored face stored after the last action.
 */
package com.alibaba.security.biometrics.service.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules AbDetectListener rests on, fed by hand as the face detector would.
 */
@RunWith(RobolectricTestRunner.class)
public class AbDetectListenerTest {
    /**
     * One params object serves every begin() call in a test, so settings such as mineThreshold or
     * faceOnly stay in force for later sessions in the same test.
     */
    private final ALBiometricsParams params = new ALBiometricsParams();
    /**
     * A singleton shared by all sessions, so its values reflect whichever service was built by the
     * latest begin().
     */
    private final DetectStateManager state = DetectStateManager.getInstance();
    /**
     * Filled with copies made by Message.obtain(m), not with the messages passed to the callback.
     */
    private final List<Message> messages = new ArrayList<>();
    /**
     * A 4x2 frame whose pixels have low bytes 1..8 row by row. The face rect, left 1 to right 4
     * exclusive, covers columns 1..3 of both rows, so crops can be checked by value.
     */
    private final ABFaceFrame frame = new ABFaceFrame(
            Bitmap.createBitmap(new int[]{0xff000001, 0xff000002, 0xff000003, 0xff000004,
                    0xff000005, 0xff000006, 0xff000007, 0xff000008}, 4, 2, Bitmap.Config.ARGB_8888), new Rect(1, 0, 4, 2));
    private ALBiometricsService service;
    private AbDetectListener listener;

    /** A new detection of these actions, driven up to the given phase (INIT, ADJUST_END or ACTION_BEGIN). */
    private void begin(DetectPhase phase, ABDetectType... actions) {
        // actionCount must match the action list handed to DetectTarget.
        params.actionCount = actions.length;
        service = new ALBiometricsService(params);
        service.start();
        listener = new AbDetectListener(new DetectContext(service, new DetectStrategy(params),
                new DetectTarget(actions), m -> messages.add(Message.obtain(m))));
        // A frame plus an AIMLESS success ends face adjustment, and the check confirms the
        // listener answers AIMLESS for it.
        if (phase != DetectPhase.INIT) {
            listener.onFrameDetected(5000, frame);
            assertEquals(ABDetectType.AIMLESS, listener.onDetectSuccess(frame, ABDetectType.AIMLESS));
        }
        if (phase == DetectPhase.ACTION_BEGIN) {
            // A second frame after adjustment moves the session into its first action, as the
            // phase assertion below confirms.
            listener.onFrameDetected(4000, frame);
        }
        assertEquals(phase, state.getPhase());
        // Discards the messages produced while setting up, so the test body starts from an empty
        // list.
        sent();
    }

    /** The messages the session handed to the UI since the last call ("error <code>" for an error notice). */
    private List<String> sent() {
        // Runs work posted to the main looper first, so messages sent through it are in the list
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (Message m : messages) {
            out.add(m.what == DetectContext.MSG_ERROR ? "error " + m.arg1 : String.valueOf(m.what));
        }
        messages.clear();
        return out;
    }

    @Test
    public void failedActionRetriesUntilMineThreshold() {
        // Runs the same scenario twice, with the retry listener first refusing and then allowing a
        // retry.
        for (boolean retryAllowed : new boolean[]{false, true}) {
            begin(DetectPhase.ACTION_BEGIN, ABDetectType.BLINK, ABDetectType.MOUTH);
            service.setOnBeforeRetryListener(data -> retryAllowed);
            // The first two failures stay under the threshold: still ACTION_BEGIN, still on the
            // first action, and nothing sent.
            listener.onDetectFailed(DetectFailType.ACTIONBLEND.getValue(), new Bundle());
            listener.onDetectFailed(DetectFailType.ACTIONBLEND.getValue(), new Bundle());
            assertEquals(DetectPhase.ACTION_BEGIN, state.getPhase());
            assertEquals(ABDetectType.BLINK, state.getCurrentActionType());
            assertEquals(Collections.emptyList(), sent());

            listener.onDetectFailed(DetectFailType.ACTIONBLEND.getValue(), new Bundle());
            // The third failure ends the session. The error code is -10407 when the retry listener
            // allows a retry and -10206 otherwise, followed by message 998, and the service stops.
            assertEquals(Arrays.asList(retryAllowed ? "error -10407" : "error -10206", "998"), sent());
            assertEquals(DetectPhase.FINISH, state.getPhase());
            assertFalse(service.isRunning());
        }
    }

    @Test
    public void endCodeFollowsStoredFailReason() {
        // A threshold of 1 makes the first failure end the session.
        params.mineThreshold = 1;
        int[][] cases = {{DetectFailType.ACTIONBLEND.getValue(), -10213}, {DetectFailType.NOTVIDEO.getValue(), -10214},
                {DetectFailType.OCCLUSION.getValue(), -10215}, {DetectFailType.UNKNOWN.getValue(), -10206}};
        for (int[] c : cases) {
            begin(DetectPhase.ACTION_BEGIN, ABDetectType.BLINK);
            Bundle data = new Bundle();
            // The end code follows the reason under "alg_fr", not the reported failure, which is
            // ACTIONBLEND in every case. For example a stored NOTVIDEO gives -10214, and UNKNOWN
            // gives -10206.
            data.putInt("alg_fr", c[0]);
            listener.onDetectFailed(DetectFailType.ACTIONBLEND.getValue(), data);
            assertEquals(Arrays.asList("error " + c[1], "998"), sent());
        }
    }

    @Test
    public void timeoutCodeDependsOnPhase() {
        // A timeout gives -10205 before the actions start and -10204 once they have begun.
        Object[][] cases = {{DetectPhase.INIT, -10205}, {DetectPhase.ADJUST_END, -10205}, {DetectPhase.ACTION_BEGIN, -10204}};
        for (Object[] c : cases) {
            begin((DetectPhase) c[0], ABDetectType.BLINK);
            listener.onDetectFailed(DetectFailType.TIMEOUT.getValue(), new Bundle());
            // Only the error is sent, with no 998, and the timeout is kept as the fail type.
            assertEquals(Collections.singletonList("error " + c[1]), sent());
            assertEquals(DetectFailType.TIMEOUT.getValue(), state.getFailType());
        }
    }

    @Test
    public void framesAtFinishAreDroppedAndFaceOnlyPassesThemOn() {
        begin(DetectPhase.ACTION_BEGIN, ABDetectType.BLINK);
        // After stop the session is finished, so this frame must neither be counted nor produce a
        // message.
        service.stop();
        int frames = state.getFrameCount();
        listener.onFrameDetected(3000, frame);
        assertEquals(frames, state.getFrameCount());
        assertEquals(Collections.emptyList(), sent());

        // Set before begin so the new session sees it through the shared params.
        params.faceOnly = true;
        begin(DetectPhase.INIT, ABDetectType.BLINK);
        listener.onFrameDetected(3000, frame);
        shadowOf(Looper.getMainLooper()).idle();
        // In face-only mode the frame itself is sent as message 99 without being counted.
        assertSame(frame, messages.get(0).obj);
        assertEquals(Collections.singletonList("99"), sent());
        assertEquals(0, state.getFrameCount());
    }

    @Test
    public void lastActionSuccessStoresMirroredFace() {
        begin(DetectPhase.ACTION_BEGIN, ABDetectType.BLINK, ABDetectType.MOUTH);
        // Success on the first of two actions returns AIMLESS and stores no face yet.
        assertEquals(ABDetectType.AIMLESS, listener.onDetectSuccess(frame, ABDetectType.BLINK));
        assertNull(state.getFaceImage());
        // Applying AIMLESS through phaseChecker moves the target to the next action, MOUTH.
        listener.phaseChecker.applyDetectType(ABDetectType.AIMLESS, true);
        assertEquals(ABDetectType.MOUTH, state.getCurrentActionType());

        // Success on the last action returns DONE and stores the face. Both successes sent message
        // 5.
        assertEquals(ABDetectType.DONE, listener.onDetectSuccess(frame, ABDetectType.MOUTH));
        assertEquals(Arrays.asList("5", "5"), sent());
        Bitmap face = state.getFaceImage();
        // Reads the 3x2 face image row by row. Columns 1..3 hold 2,3,4 and 6,7,8, and mirroring
        // gives 4,3,2 and 8,7,6.
        int[] px = new int[6];
        face.getPixels(px, 0, 3, 0, 0, 3, 2);
        for (int i = 0; i < px.length; i++) {
            // Drops the alpha byte so only the test's low values are compared.
            px[i] &= 0xffffff;
        }
        // the face is columns 1..3 of the frame, mirrored
        assertEquals(Arrays.toString(new int[]{4, 3, 2, 8, 7, 6}), Arrays.toString(px));
    }
}
