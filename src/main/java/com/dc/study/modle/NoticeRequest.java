/*
 * A request object in which every field has a setter and none has a getter. Its values are
 * therefore read only by code that reads the fields directly, such as a serializer.
 */
package com.dc.study.modle;

import java.io.Serializable;

/**
 * Publish-notice @Body (noticePublish); Intent extra.
 */
public class NoticeRequest implements Serializable {
    /**
     * Any field whose setter is never called stays null in what gets sent.
     */
    private String attachment;
    private String content;
    private String img;
    private String receiver;
    private String title;
    /**
     * Kept as a string like the other fields.
     */
    private String userId;

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
