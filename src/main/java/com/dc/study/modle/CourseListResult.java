/*
 * A read-only list entry that pairs an id with a display name and an image reference. Each getter
 * returns null when its field was never filled.
 */
package com.dc.study.modle;

/**
 * Course / job-training list item.
 */
public class CourseListResult {
    private String id;
    private String img;
    private String name;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
