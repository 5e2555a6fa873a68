package com.alibaba.security.common.track.model;

import android.os.Bundle;

/**
 * 埋点日志：事件编号和参数
 */
public class BaseTrackLog {

    public final String id;
    public final Bundle data;

    public BaseTrackLog(String id, Bundle data) {
        this.id = id;
        this.data = data;
    }
}
