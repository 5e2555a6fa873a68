package com.dc.study.modle;

/**
 * Number of sign-ups waiting for teacher audit.
 */
public class AuditResult {
    private int count;

    public int getCount() {
        return count;
    }
}
