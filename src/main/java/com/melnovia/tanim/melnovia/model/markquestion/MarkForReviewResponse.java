/*
 * Gson model of the reply: each key fills the field of its serialized name, and a missing key
 * leaves that field null, since every field is a reference type.
 */
package com.melnovia.tanim.melnovia.model.markquestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to marking a question for review.
 */
public class MarkForReviewResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Typed Object, so Gson gives a JSON object here as a map, not as a question model.
     */
    @SerializedName("question")
    @Expose
    private Object question;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getQuestion() {
        return question;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }
}
