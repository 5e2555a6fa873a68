/*
 * A read-only pair of a Notice list and a ChatUser list. Either list is null, not empty, when
 * absent.
 */
package com.dc.study.modle;

import java.util.List;

/**
 * Global search response.
 */
public class SearchAll {
    private List<Notice> bulletinList;
    private List<ChatUser> userList;

    public List<Notice> getBulletinList() {
        return bulletinList;
    }

    public List<ChatUser> getUserList() {
        return userList;
    }
}
