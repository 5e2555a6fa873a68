package com.dc.study.modle;

import java.util.List;

/**
 * Opened chat session; id/fromUser/toUser are copied into RequestMsg.
 */
public class ChatOpen {
    private String fromUser;
    private String id;
    private List<Msg> msgList;
    private String name;
    private String phone;
    private String toUser;

    public String getFromUser() {
        return fromUser;
    }

    public String getId() {
        return id;
    }

    public List<Msg> getMsgList() {
        return msgList;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getToUser() {
        return toUser;
    }
}
