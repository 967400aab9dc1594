/*
 * Pairs a question id with a mark in a Gson-mapped record; Serializable lets it travel through
 * Java serialization.
 */
package com.melnovia.tanim.melnovia.model.result;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer implements Serializable {
    @Expose
    @SerializedName("mark")
    private Integer mark;

    /**
     * The id goes out under the key question.
     */
    @Expose
    @SerializedName("question")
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
