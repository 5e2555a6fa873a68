package com.dc.study.modle;

/**
 * Adult-college-exam / edu-plan html content.
 */
public class CrgkResult {
    private String content;

    public String getContent() {
        return content;
    }
}
