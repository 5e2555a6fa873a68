/*
 * A row built in code through its constructor. key and type are fixed at construction, while value
 * can be replaced later through setValue.
 */
package com.dc.study.modle;

/**
 * Client-built key/value row of MineAdapter (type selects layout).
 */
public class Mine {
    private String key;
    private int type;
    private String value;

    /**
     * Arguments arrive as type, key, value, an order that differs from the order in which the
     * fields are declared.
     */
    public Mine(int type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
