/*
 * An outgoing message request. chatId, fromUser, toUser and level can only be written. content,
 * fileSize and type can be both set and read back before sending.
 */
package com.dc.study.modle;

/**
 * Send-message @Body (msgSend).
 */
public class RequestMsg {
    private String chatId;
    private String content;
    /**
     * A long that stays 0 unless setFileSize is called.
     */
    private long fileSize;
    private String fromUser;
    private String level;
    private String toUser;
    /**
     * An int that defaults to 0 when setType is never called.
     */
    private int type;

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
