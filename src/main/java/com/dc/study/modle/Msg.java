/*
 * A chat message that combines loaded data with state the client changes. It holds content, a
 * sender name and head image, role and type, plus the file-transfer fields currentSize, fileSize
 * and fileStatus, which setters update as a transfer proceeds. Most fields can be both read and
 * written. id has only a getter, and name has only a setter.
 */
package com.dc.study.modle;

/**
 * Chat message (type 0 text/1 img/2 file; role 0 = me); item of ChatAdapter.
 */
public class Msg {
    private String content;
    /**
     * Both sizes are longs, so values above the int range still fit. Progress is currentSize
     * divided by fileSize: for example, 512 of 2048 gives 25%. A fileSize of 0 would make that
     * division fail or produce a non-finite value.
     */
    private long currentSize;
    private long fileSize;
    private int fileStatus;
    private String headImg;
    private int id;
    private String name;
    private int role;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
