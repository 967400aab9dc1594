/*
 * Gson-mapped reply for a question request. It bundles the "exam" object and its "exam_type", a
 * nested Topic, an ExamResult, a position, a time value and an untyped questions payload, plus
 * success and message. Getters and setters are plain pass-throughs, so callers do all
 * interpretation of these values.
 */
package com.melnovia.tanim.melnovia.model.question;

import com.melnovia.tanim.melnovia.dortevo.model.ExamResult;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionResponse {
    /**
     * Bound to "exam" even though the field is named dorteVo; Gson matches the JSON key.
     */
    @SerializedName("exam")
    @Expose
    private DorteVo dorteVo;

    @SerializedName("exam_type")
    @Expose
    private DorteVoType dorteVoType;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("position")
    @Expose
    private Integer position;

    /**
     * Typed as Object, so Gson produces generic structures: a list for a JSON array, a map for an
     * object, or a string or number. Callers must check the runtime type and convert it before
     * use.
     */
    @SerializedName("questions")
    @Expose
    private Object questions;

    @SerializedName("result")
    @Expose
    private ExamResult result;

    /**
     * Primitive boolean, unlike the Boolean flags in the other responses, so a missing "success"
     * key reads as false instead of null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Boxed, so an absent "time" stays null and must be checked before unboxing.
     */
    @SerializedName("time")
    @Expose
    private Integer time;

    @SerializedName("topic")
    @Expose
    private Topic topic;

    public final DorteVo getDorteVo() {
        return this.dorteVo;
    }

    public final DorteVoType getDorteVoType() {
        return this.dorteVoType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final Object getQuestions() {
        return this.questions;
    }

    public final ExamResult getResult() {
        return this.result;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final Integer getTime() {
        return this.time;
    }

    public final Topic getTopic() {
        return this.topic;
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

    public final void setResult(ExamResult examResult) {
        this.result = examResult;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setTime(Integer time) {
        this.time = time;
    }

    public final void setTopic(Topic topic) {
        this.topic = topic;
    }

}
