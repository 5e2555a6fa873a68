package com.dc.study.modle;

import java.io.Serializable;

/**
 * Exam option. isCheck() is an int flag from the server (1 = checked).
 */
public class Options implements Serializable {
    private int check;
    private String content;
    private String letter;

    public int isCheck() {
        return check;
    }

    public String getContent() {
        return content;
    }

    public String getLetter() {
        return letter;
    }
}
