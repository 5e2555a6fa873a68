/*
 * A serializable receiver entry with a read-only name and an int status. Being Serializable lets a
 * Notice serialize its receivers list.
 */
package com.dc.study.modle;

import java.io.Serializable;

/**
 * Notice receiver with read status.
 */
public class NoticeReceiver implements Serializable {
    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
