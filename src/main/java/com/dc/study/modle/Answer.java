package com.dc.study.modle;

import java.io.Serializable;

/**
 * One answer inside AnswerRequest.subjects (posted as JSON).
 */
public class Answer implements Serializable {
    private String answer;
    private int id;
    private int type;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
