package com.dc.study.modle;

import java.util.List;

/**
 * Course module page (banner img + module tabs).
 */
public class CourseModuleDetails {
    private List<CourseModuleList> courseList;
    private String img;

    public List<CourseModuleList> getCourseList() {
        return courseList;
    }

    public String getImg() {
        return img;
    }
}
