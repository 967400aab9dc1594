package com.melnovia.tanim.melnovia.model.question;

import com.melnovia.tanim.melnovia.dortevo.model.ExamResult;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;

import kc.a_2;
import kc.c_2;

/**
 * Unlike the Boolean success in the other responses, success here is a primitive boolean. It reads
 * false when never set, so a missing flag looks like a failure.
 */
public class QuestionResponse {
    @c_2("exam")
    @a_2
    private DorteVo dorteVo;

    @c_2("exam_type")
    @a_2
    private DorteVoType dorteVoType;

    @c_2("message")
    @a_2
    private String message;

    @c_2("position")
    @a_2
    private Integer position;

    /**
     * questions is typed Object, so the caller must check its runtime type before casting. A wrong
     * cast throws ClassCastException.
     */
    @c_2("questions")
    @a_2
    private Object questions;

    @c_2("result")
    @a_2
    private ExamResult result;

    @c_2("success")
    @a_2
    private boolean success;

    @c_2("time")
    @a_2
    private Integer time;

    @c_2("topic")
    @a_2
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

    /**
     * Returns the primitive directly, so this never returns null.
     */
    public final boolean getSuccess() {
        return this.success;
    }

    /**
     * time is boxed and may be null.
     */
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
