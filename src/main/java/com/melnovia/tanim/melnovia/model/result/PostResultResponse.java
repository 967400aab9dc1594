package com.melnovia.tanim.melnovia.model.result;

import com.melnovia.tanim.melnovia.dortevo.model.ExamResult;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;

import kc.a_2;
import kc.c_2;

/**
 * This class pairs a posted exam result with its exam, position and message.
 */
public class PostResultResponse {
    @a_2
    @c_2("exam")
    private DorteVo dorteVo;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("position")
    private Integer position;

    @a_2
    @c_2("result")
    private ExamResult result;

    /**
     * This flag is primitive, so it is false until set. The position, result and dorteVo fields
     * are objects and stay null when never set.
     */
    @a_2
    @c_2("success")
    private boolean success;

    public DorteVo getDorteVo() {
        return dorteVo;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPosition() {
        return position;
    }

    public ExamResult getResult() {
        return result;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setDorteVo(DorteVo dorteVo) {
        this.dorteVo = dorteVo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setResult(ExamResult result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
