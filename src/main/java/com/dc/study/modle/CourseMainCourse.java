/*
 * A read-only progress row with a string id, a title and two int counters.
 */
package com.dc.study.modle;

/**
 * Course progress row (CourseListAdapter).
 */
public class CourseMainCourse {
    /**
     * count and total are kept as separate ints, and both read 0 when unset. An integer division
     * count / total would throw when total is 0.
     */
    private int count;
    private String id;
    private String title;
    private int total;

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }
}
