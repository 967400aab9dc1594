package com.melnovia.tanim.melnovia.model.question;

import androidx.annotation.Keep;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Keep stops build-time shrinking from removing this class. getQuestions returns the stored list
 * itself, or null when none was set.
 */
@Keep
public class PreviousQuestionResponse {
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("questions")
    private List<Question> questions;
    @a_2
    @c_2("success")
    private Boolean success;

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
