package com.melnovia.tanim.melnovia.model.report;

import kc.a_2;
import kc.c_2;

public class ReportRequest {
    @a_2
    @c_2("correct")
    private String correct;

    @a_2
    @c_2("explanation")
    private String explanation;

    /**
     * Unlike Report, this names the question by its Integer id under the same "question" string,
     * not as a Question object.
     */
    @a_2
    @c_2("question")
    private Integer questionId;

    @a_2
    @c_2("remarks")
    private String remarks;

    public String getCorrect() {
        return correct;
    }

    public String getExplanation() {
        return explanation;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
