/*
 * A read-only option holding an int id, an int level and a display name. Both ints read 0 when
 * unset.
 */
package com.dc.study.modle;

/**
 * Grade / level / category option for notices.
 */
public class Grade {
    private int id;
    private int level;
    private String name;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
