// Stand-in for Alibaba real-person verification's RPResult (com.alibaba.security.realidentity, vendor AAR only).
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
