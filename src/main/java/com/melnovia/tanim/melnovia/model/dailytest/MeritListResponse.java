/*
 * Gson-mapped reply for a merit list. It carries the "exam" object, a cut mark, a passed count,
 * the "results" list, and success and message flags. Gson fills the fields by reflection from the
 * keys in @SerializedName, and callers read them back through the getters. message has a getter
 * but no setter, so only deserialization sets it.
 */
package com.melnovia.tanim.melnovia.model.dailytest;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.model.result.Result;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MeritListResponse {

    /**
     * Primitive float, so a missing "cut_mark" leaves 0.0 rather than null.
     */
    @SerializedName("cut_mark")
    @Expose
    private float cutMark;

    /**
     * Bound to the JSON key "exam" even though the field is named dorteVo; Gson matches the key
     * string, not the field name.
     */
    @SerializedName("exam")
    @Expose
    private DorteVo dorteVo;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("passed")
    @Expose
    private Integer passed;

    /**
     * Stored as a wildcard list so that a list of any Result subtype can be set.
     */
    @SerializedName("results")
    @Expose
    private List<? extends Result> result;

    @SerializedName("success")
    @Expose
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
     * The raw cast returns the same stored list typed as List<Result>, not a copy, so changes made
     * through it reach this object.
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
