/*
 * A serializable question with an id, type, title, content, answer, analysis and a list of
 * Options. Every field is read-only.
 */
package com.dc.study.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Exam question.
 */
public class Subject implements Serializable {
    private String analysis;
    private String answer;
    private String content;
    private int id;
    /**
     * The Options elements are also Serializable, which Java serialization of a Subject with a
     * filled list requires.
     */
    private List<Options> options;
    private String title;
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

    public List<Options> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
