/*
 * A row whose constructor fills exactly one payload: a ChatUser, a Notice or a title string, with
 * the other two left null. Every constructor also takes type, so a reader can tell from type which
 * getter carries data.
 */
package com.dc.study.modle;

/**
 * Client-built multi-type row of SearchNoticeAdapter (type = view type).
 */
public class SearchResult {
    private ChatUser chatUser;
    private Notice notice;
    private String title;
    private int type;

    public SearchResult(int type, ChatUser chatUser) {
        this.type = type;
        this.chatUser = chatUser;
    }

    public SearchResult(int type, Notice notice) {
        this.type = type;
        this.notice = notice;
    }

    public SearchResult(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public ChatUser getChatUser() {
        return chatUser;
    }

    public Notice getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
