package com.dc.study.modle;

/**
 * Sign-up background image urls (bmrkImg / bmshImg endpoints).
 */
public class BmBg {
    private String bmrkImg;
    private String bmshImg;

    public String getBmrkImg() {
        return bmrkImg;
    }

    public String getBmshImg() {
        return bmshImg;
    }
}
