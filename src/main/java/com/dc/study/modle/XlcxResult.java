/*
 * Holds the page data as four strings, a content text, an image and two URLs, with getters only;
 * each is null until it is set.
 */
package com.dc.study.modle;

/**
 * Education-query page data.
 */
public class XlcxResult {
    private String content;
    private String img;
    private String url1;
    private String url2;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }
}
