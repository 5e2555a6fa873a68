/*
 * Pairs a captcha image, held as a Base64 string, with the codeKey string that comes with it. Both
 * fields are read-only.
 */
package com.dc.study.modle;

/**
 * Image captcha.
 */
public class ImgCodeResult {
    private String codeKey;
    private String imgBase64;

    public String getCodeKey() {
        return codeKey;
    }

    public String getImgBase64() {
        return imgBase64;
    }
}
