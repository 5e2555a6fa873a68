package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

/**
 * 提示性错误（消息12）
 */
public class ErrorEvent {

    public final int code;
    public final Bundle data;

    public ErrorEvent(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }
}
