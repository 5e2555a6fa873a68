/*
 * A tab entry with a read-only id and title. Its check flag has a setter, so it can change after
 * loading.
 */
package com.dc.study.modle;

/**
 * Module tab item (CourseTypeAdapter).
 */
public class CourseModuleList {
    /**
     * Starts false when not supplied.
     */
    private boolean check;
    private String id;
    private String title;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
