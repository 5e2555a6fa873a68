package com.dc.study.modle;

/**
 * Chat contact / conversation row (MsgAdapter, search).
 */
public class ChatUser {
    private String count;
    private int flag;
    private String headImg;
    private String id;
    private String msg;
    private String name;
    private String time;

    public String getCount() {
        return count;
    }

    public int getFlag() {
        return flag;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
