/*
 * Gson-mapped reply carrying a list of Question objects with success and message flags; @Keep
 * retains the class and its members through shrinking.
 */
package com.melnovia.tanim.melnovia.model.question;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PreviousQuestionResponse {
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the JSON has no "questions" key and empty when the array is empty, so callers must
     * check for null before iterating.
     */
    @Expose
    @SerializedName("questions")
    private List<Question> questions;
    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Gives Gson a no-argument constructor to build the instance with.
     */
    public PreviousQuestionResponse() {
    }

    public String getMessage() {
        return this.message;
    }

    public List<Question> getQuestions() {
        return this.questions;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
