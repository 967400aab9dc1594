/*
 * Gson-mapped reply to a removal, holding success and message flags and an untyped "question"
 * value.
 */
package com.melnovia.tanim.melnovia.model.markquestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveResponse {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Object-typed, so the runtime class depends on the JSON: a map for an object, a Double for a
     * number, a String, a list, a Boolean or null. Callers must check it before casting.
     */
    @SerializedName("question")
    @Expose
    private Object question;

    @SerializedName("success")
    @Expose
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
