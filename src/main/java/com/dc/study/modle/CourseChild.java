package com.dc.study.modle;

import java.io.Serializable;

/**
 * Course lesson (type selects video / img-text / pdf; content = url).
 */
public class CourseChild implements Serializable {
    private String content;
    private String id;
    private int lock;
    private String name;
    private String title;
    private int type;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getLock() {
        return lock;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
