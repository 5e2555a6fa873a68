/*
 * A read-only pair of a content string and a list of protocol strings. The list is null, not
 * empty, when absent.
 */
package com.dc.study.modle;

import java.util.List;

/**
 * Notice-book (告知书) text + protocol list.
 */
public class InformBookResult {
    private String content;
    private List<String> protocols;

    public String getContent() {
        return content;
    }

    public List<String> getProtocols() {
        return protocols;
    }
}
