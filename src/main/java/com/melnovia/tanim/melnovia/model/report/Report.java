/*
 * Carries one report record between JSON and Java through Gson: each field is bound to a JSON key
 * by @SerializedName, and the getters and setters read and replace values with no checks or
 * conversion. A report nests a whole Question and a User object, while the separate key user
 * carries only an Integer.
 */
package com.melnovia.tanim.melnovia.model.report;

import com.melnovia.tanim.melnovia.model.question.Question;
import com.melnovia.tanim.melnovia.model.user.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {
    @Expose
    @SerializedName("correct")
    private String correct;

    /**
     * Timestamps stay as raw strings; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("explanation")
    private String explanation;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("question")
    private Question question;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    /**
     * Decoded from the key userinfo, not user, so getReporter and getUser read different JSON
     * keys.
     */
    @Expose
    @SerializedName("userinfo")
    private User reporter;

    /**
     * Boxed, so an absent status key leaves null.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("user")
    private Integer user;

    public String getCorrect() {
        return correct;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExplanation() {
        return explanation;
    }

    public Integer getId() {
        return id;
    }

    public Question getQuestion() {
        return question;
    }

    public String getRemarks() {
        return remarks;
    }

    public User getReporter() {
        return reporter;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUser() {
        return user;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReporter(User reporter) {
        this.reporter = reporter;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(Integer user) {
        this.user = user;
    }
}
