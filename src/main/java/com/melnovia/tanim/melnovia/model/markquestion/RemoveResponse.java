package com.melnovia.tanim.melnovia.model.markquestion;

import kc.a_2;
import kc.c_2;

public class RemoveResponse {

    @c_2("message")
    @a_2
    private String message;

    /**
     * question is typed Object, so its shape is left open. Callers must check its runtime type
     * before casting.
     */
    @c_2("question")
    @a_2
    private Object question;

    @c_2("success")
    @a_2
    private Boolean success;


    public String getMessage() {
        return message;
    }

    public Object getQuestion() {
        return question;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
