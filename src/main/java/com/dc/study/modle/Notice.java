/*
 * A serializable notice holding attachment, content, a creation time string, id, profile,
 * publisher, title, a list of image strings and a list of NoticeReceiver entries. status is the
 * only field with a setter, so it is the one value that can be changed locally after loading.
 */
package com.dc.study.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Notice / bulletin.
 */
public class Notice implements Serializable {
    private String attachment;
    private String content;
    /**
     * The creation time is kept as a plain string; nothing here parses it.
     */
    private String gmtCreate;
    private String id;
    private List<String> imgList;
    private String profile;
    private String publisher;
    /**
     * NoticeReceiver also implements Serializable, which Java serialization of a Notice with a
     * filled receivers list needs in order to succeed.
     */
    private List<NoticeReceiver> receivers;
    private int status;
    private String title;

    public String getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getProfile() {
        return profile;
    }

    public String getPublisher() {
        return publisher;
    }

    public List<NoticeReceiver> getReceivers() {
        return receivers;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }
}
