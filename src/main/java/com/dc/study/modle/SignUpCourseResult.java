/*
 * An entry with a read-only name, an int level and a count, plus a check flag that can be changed
 * through setCheck.
 */
package com.dc.study.modle;

/**
 * Student's signed-up class/level; count = unread messages.
 */
public class SignUpCourseResult {
    private boolean check;
    /**
     * count is a String, not an int, so it must be parsed before any arithmetic, and it may be
     * null.
     */
    private String count;
    private int level;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
