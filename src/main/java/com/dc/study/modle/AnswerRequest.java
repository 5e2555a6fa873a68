package com.dc.study.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Exam submission @Body (examSubmit); also an Intent extra.
 */
public class AnswerRequest implements Serializable {
    private int paperId;
    private String subjectType;
    private List<Answer> subjects;
    private String userId;

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public List<Answer> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Answer> subjects) {
        this.subjects = subjects;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
