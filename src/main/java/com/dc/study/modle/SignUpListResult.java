/*
 * A read-only list row with an id, name, school, level and creation time string, plus an int
 * status.
 */
package com.dc.study.modle;

/**
 * Sign-up audit list row.
 */
public class SignUpListResult {
    private String gmtCreate;
    private String id;
    /**
     * level is a String here, while other classes in this package, such as EnrollResult, hold
     * level as an int.
     */
    private String level;
    private String name;
    private String school;
    private int status;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }

    public int getStatus() {
        return status;
    }
}
