package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

/**
 * 检测器发出的提示消息
 */
public interface MessageListener {

    void onMessage(int messageId, Bundle data);
}
