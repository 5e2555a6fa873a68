/*
 * A read-only record of a question answered wrongly. It keeps myAnswer beside the correct answer
 * so that the two strings can be compared. Unlike Subject, it has no title field.
 */
package com.dc.study.modle;

import java.util.List;

/**
 * Wrong-question record.
 */
public class SubjectError {
    private String analysis;
    private String answer;
    private String content;
    private int id;
    private String myAnswer;
    /**
     * This class is not Serializable, although its Options elements are.
     */
    private List<Options> options;
    private int type;

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public List<Options> getOptions() {
        return options;
    }

    public int getType() {
        return type;
    }
}
