// Stand-in for zxing-lite 1.x's CaptureHelper (com.king.zxing, not served for android.support): the camera
// is a device, so the lifecycle calls only track whether scanning is on; a decoded text is handed in
// through onResult and goes to the OnCaptureCallback.
package com.king.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

public class CaptureHelper {
    private OnCaptureCallback onCaptureCallback;
    private boolean continuousScan;
    private boolean scanning;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivFlash) {
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
        return this;
    }

    public void onCreate() {
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    public void onDestroy() {
        scanning = false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    /**
     * A decoded frame's text. Delivered while scanning (between onResume and onPause); without
     * continuous scan, scanning stops after one result until the next onResume.
     */
    public boolean onResult(String text) {
        if (!scanning || onCaptureCallback == null) {
            return false;
        }
        if (!continuousScan) {
            scanning = false;
        }
        return onCaptureCallback.onResultCallback(text);
    }
}
