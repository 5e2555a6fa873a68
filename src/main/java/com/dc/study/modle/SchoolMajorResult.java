/*
 * A read-only recursive node. majorList holds further SchoolMajorResult entries, each with an int
 * id and a name, and it is null where no children were supplied.
 */
package com.dc.study.modle;

import java.util.List;

/**
 * School -> major list for sign-up pickers.
 */
public class SchoolMajorResult {
    private int id;
    private List<SchoolMajorResult> majorList;
    private String name;

    public int getId() {
        return id;
    }

    public List<SchoolMajorResult> getMajorList() {
        return majorList;
    }

    public String getName() {
        return name;
    }
}
