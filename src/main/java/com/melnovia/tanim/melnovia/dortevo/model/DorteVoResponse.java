package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import com.melnovia.tanim.melnovia.model.question.Topic;

import kc.a_2;
import kc.c_2;

/**
 * questions is typed Object, so callers must check and convert its shape themselves. topic and
 * time have no accessors in this class. position and success are boxed and may be null.
 */
@Keep
public final class DorteVoResponse {

    @a_2
    @c_2("success")
    private Boolean success;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("position")
    private Integer position;

    @a_2
    @c_2("result")
    private ExamResult result;

    @a_2
    @c_2("exam")
    private DorteVo dorteVo;

    @a_2
    @c_2("exam_type")
    private DorteVoType dorteVoType;

    @a_2
    @c_2("questions")
    private Object questions;

    @a_2
    @c_2("topic")
    private Topic topic;

    @a_2
    @c_2("time")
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
