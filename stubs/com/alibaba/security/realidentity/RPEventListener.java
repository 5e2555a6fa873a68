// Stand-in for Alibaba real-person verification's RPEventListener (com.alibaba.security.realidentity, vendor AAR only).
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult auditResult, String code, String msg);
}
