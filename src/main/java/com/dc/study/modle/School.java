/*
 * A recursive tree node: majorList holds child School objects, so one class represents every level
 * of the tree, and check marks selection on each node. The children are of the same Serializable
 * type, so a whole subtree serializes together.
 */
package com.dc.study.modle;

import java.io.Serializable;
import java.util.List;

/**
 * School -> major -> student tree node; also JSON round-trip via JsonParser.
 */
public class School implements Serializable {
    private boolean check;
    private String headImg;
    private String id;
    /**
     * Null at a leaf unless set, so code walking the tree must stop on null as well as on an empty
     * list.
     */
    private List<School> majorList;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public List<School> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<School> majorList) {
        this.majorList = majorList;
    }

    public String getName() {
        return name;
    }
}
