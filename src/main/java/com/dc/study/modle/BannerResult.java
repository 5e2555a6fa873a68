package com.dc.study.modle;

/**
 * Home banner / banner detail.
 */
public class BannerResult {
    private String content;
    private String id;
    private String img;
    private String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
