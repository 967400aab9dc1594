package com.melnovia.tanim.melnovia.model.dailytest;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.model.result.Result;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Holds a merit list reply. Every field stays null until set, except cutMark: it is a primitive
 * float and reads 0.0 when absent.
 */
public final class MeritListResponse {

    @c_2("cut_mark")
    @a_2
    private float cutMark;

    @c_2("exam")
    @a_2
    private DorteVo dorteVo;

    @c_2("message")
    @a_2
    private String message;

    @c_2("passed")
    @a_2
    private Integer passed;

    @c_2("results")
    @a_2
    private List<? extends Result> result;

    @c_2("success")
    @a_2
    private Boolean success;

    public final float getCutMark() {
        return this.cutMark;
    }

    public final DorteVo getDorteVo() {
        return this.dorteVo;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getPassed() {
        return this.passed;
    }

    /**
     * Returns the stored list itself, not a copy, seen as List<Result>. It is null when no results
     * were set.
     */
    public final List<Result> getResult() {
        return (List) this.result;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setCutMark(float cutMark) {
        this.cutMark = cutMark;
    }

    public final void setDorteVo(DorteVo dorteVo) {
        this.dorteVo = dorteVo;
    }

    public final void setPassed(Integer passed) {
        this.passed = passed;
    }

    public final void setResult(List<? extends Result> result) {
        this.result = result;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
