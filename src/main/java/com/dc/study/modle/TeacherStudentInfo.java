/*
 * Holds one contact entry of six strings: count, head image, id, message, name and time. It has
 * only getters and no setters or constructor, so code here never fills it, and each getter returns
 * null until its field is set some other way.
 */
package com.dc.study.modle;

/**
 * Address-book contact.
 */
public class TeacherStudentInfo {
    private String count;
    private String headImg;
    private String id;
    private String msg;
    private String name;
    private String time;

    public String getCount() {
        return count;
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
