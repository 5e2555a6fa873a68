package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

import com.alibaba.security.common.log.Logging;

/**
 * 埋点上报：写入检测日志
 */
public class TrackReporter {

    private static final String TAG = "TrackReporter";
    private static final TrackReporter INSTANCE = new TrackReporter();

    public static TrackReporter getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String id, Bundle data) {
        Logging.d(TAG, "event " + id + " " + data);
    }

    public void trackException(Throwable t) {
        Logging.e(TAG, t);
    }
}
