/*
 * A question object whose title, type and options list can only be read. The answer, answerList
 * and question strings are writable, so the response a user gives is stored on the same object as
 * the question.
 */
package com.dc.study.modle;

import java.util.List;

/**
 * Questionnaire question; client also fills answer/answerList/question.
 */
public class QuestionResult {
    /**
     * Has a setter but no getter. The single answer and answerList are separate fields, and
     * nothing here keeps them consistent with each other.
     */
    private String answer;
    private List<String> answerList;
    /**
     * Null, not empty, when no options were supplied.
     */
    private List<QuestionBean> options;
    private String question;
    private String title;
    private int type;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public List<QuestionBean> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
