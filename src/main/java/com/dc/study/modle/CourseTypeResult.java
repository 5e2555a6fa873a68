package com.dc.study.modle;

/**
 * Course category / selectable level (tabs; flag marks choosable levels).
 */
public class CourseTypeResult {
    private int flag;
    private int id;
    private String name;

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
