/*
 * Read-only holder of a single url string, which is null until filled.
 */
package com.dc.study.modle;

/**
 * Admission-query url.
 */
public class LqcxResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
