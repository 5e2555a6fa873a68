/*
 * Holds the data of one course detail page: a text content, an image reference, a teacher, a title
 * and a list of CourseChild sub-entries. Every field can only be read, and each stays null until
 * it is filled.
 */
package com.dc.study.modle;

import java.util.List;

/**
 * Course detail page.
 */
public class CourseDetails {
    private String content;
    private String img;
    /**
     * The list is null rather than empty when none was supplied, so callers must check for null
     * before iterating it.
     */
    private List<CourseChild> subList;
    private String teacher;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public List<CourseChild> getSubList() {
        return subList;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }
}
