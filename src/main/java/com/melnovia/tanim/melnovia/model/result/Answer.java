package com.melnovia.tanim.melnovia.model.result;

import java.io.Serializable;

import kc.a_2;
import kc.c_2;

public class Answer implements Serializable {
    @a_2
    @c_2("mark")
    private Integer mark;

    /**
     * This field is annotated "question" but holds only the question's Integer id, not a Question
     * object.
     */
    @a_2
    @c_2("question")
    private Integer questionId;

    public Integer getMark() {
        return mark;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setMark(Integer mark) {
        this.mark = mark;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }
}
