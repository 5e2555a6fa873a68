/*
 * A read-only status holder: day, reason and url strings, an int mark and an int status, and a
 * list of school strings.
 */
package com.dc.study.modle;

import java.util.ArrayList;

/**
 * Sign-up status for home screen.
 */
public class SignUpStatusResult {
    private String day;
    private int mark;
    private String reason;
    /**
     * Declared as ArrayList rather than List, so the getter returns the concrete type. It is null
     * when absent.
     */
    private ArrayList<String> schoolList;
    private int status;
    private String url;

    public String getDay() {
        return day;
    }

    public int getMark() {
        return mark;
    }

    public String getReason() {
        return reason;
    }

    public ArrayList<String> getSchoolList() {
        return schoolList;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
