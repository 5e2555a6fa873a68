package com.dc.study.modle;

import java.io.Serializable;

/**
 * Per-question result of examSubmit (item of AnswerResultAdapter).
 */
public class AnswerResult implements Serializable {
    private int idx;
    private int type;

    public int getIdx() {
        return idx;
    }

    public int getType() {
        return type;
    }
}
