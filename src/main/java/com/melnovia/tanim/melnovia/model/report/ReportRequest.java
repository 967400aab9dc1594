/*
 * Builds the body of a report submission for Gson to serialize, holding a correction, an
 * explanation, remarks and the question reference, each set through plain setters.
 */
package com.melnovia.tanim.melnovia.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportRequest {
    @Expose
    @SerializedName("correct")
    private String correct;

    @Expose
    @SerializedName("explanation")
    private String explanation;

    /**
     * Sent under the key question as a bare Integer, where Report reads the same key as a full
     * Question object.
     */
    @Expose
    @SerializedName("question")
    private Integer questionId;

    @Expose
    @SerializedName("remarks")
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
