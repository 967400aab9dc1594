/*
 * Gson model of a single-exam response. It bundles a success flag, message, position, an
 * ExamResult, the DorteVo and its DorteVoType, untyped questions, a Topic and a time value.
 * Callers read it through the getters and setters below.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import com.melnovia.tanim.melnovia.model.question.Topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class DorteVoResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("position")
    private Integer position;

    @Expose
    @SerializedName("result")
    private ExamResult result;

    @Expose
    @SerializedName("exam")
    private DorteVo dorteVo;

    @Expose
    @SerializedName("exam_type")
    private DorteVoType dorteVoType;

    @Expose
    @SerializedName("questions")
    private Object questions;

    @Expose
    @SerializedName("topic")
    private Topic topic;

    @Expose
    @SerializedName("time")
    private Integer time;

    public final DorteVo getDorteVo() {
        return dorteVo;
    }

    public final DorteVoType getDorteVoType() {
        return dorteVoType;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getPosition() {
        return position;
    }

    public final Object getQuestions() {
        return questions;
    }

    public final ExamResult getResult() {
        return result;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final void setDorteVo(DorteVo dorteVo) {
        this.dorteVo = dorteVo;
    }

    public final void setDorteVoType(DorteVoType dorteVoType) {
        this.dorteVoType = dorteVoType;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final void setQuestions(Object questions) {
        this.questions = questions;
    }

    public final void setResult(ExamResult result) {
        this.result = result;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
