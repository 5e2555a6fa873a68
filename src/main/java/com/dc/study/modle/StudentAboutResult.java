/*
 * A read-only entry with an int id, a name and a year. year is a String, so no numeric handling
 * happens here.
 */
package com.dc.study.modle;

/**
 * Grade / level / category entry (StudentAboutAdapter).
 */
public class StudentAboutResult {
    private int id;
    private String name;
    private String year;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }
}
