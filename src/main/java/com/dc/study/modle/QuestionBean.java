/*
 * A selectable option with a read-only title and type, and a check flag that can be toggled
 * through setCheck.
 */
package com.dc.study.modle;

/**
 * Questionnaire option (QuestionAnswerAdapter item).
 */
public class QuestionBean {
    /**
     * False until set, so an option starts unselected.
     */
    private boolean check;
    private String title;
    private int type;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
