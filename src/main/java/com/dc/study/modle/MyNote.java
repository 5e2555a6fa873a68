package com.dc.study.modle;

/**
 * Note text; also @Body of myNoteEdit.
 */
public class MyNote {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
