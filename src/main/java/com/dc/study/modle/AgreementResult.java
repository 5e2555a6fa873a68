package com.dc.study.modle;

/**
 * Client-built checkbox row of InformBookAdapter.
 */
public class AgreementResult {
    private boolean check;
    private String content;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
