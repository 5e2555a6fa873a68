/*
 * Read-only header data for a course tab: a list of CourseMainCourse rows plus a level, a url and
 * two int codes.
 */
package com.dc.study.modle;

import java.util.List;

/**
 * Course tab header data.
 */
public class CourseMain {
    private List<CourseMainCourse> courseList;
    /**
     * An int defaults to 0, so a missing flag1 or status reads as 0 and cannot be told apart from
     * a real 0.
     */
    private int flag1;
    private String level;
    private int status;
    private String url;

    public List<CourseMainCourse> getCourseList() {
        return courseList;
    }

    public int getFlag1() {
        return flag1;
    }

    public String getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
