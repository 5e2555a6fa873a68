/*
 * A recursive tree node: levelList holds child SchoolData objects, so one class represents every
 * level, and check marks selection on each node. The children are of the same Serializable type,
 * so a whole subtree serializes together.
 */
package com.dc.study.modle;

import java.io.Serializable;
import java.util.List;

/**
 * School/level/category tree node for notice receivers.
 */
public class SchoolData implements Serializable {
    private boolean check;
    private String headImg;
    private String id;
    /**
     * Null at a leaf unless set, so a walk over the tree must stop on null as well as on an empty
     * list.
     */
    private List<SchoolData> levelList;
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

    public List<SchoolData> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<SchoolData> levelList) {
        this.levelList = levelList;
    }

    public String getName() {
        return name;
    }
}
