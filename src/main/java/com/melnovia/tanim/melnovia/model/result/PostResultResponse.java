/*
 * Holds the decoded reply to a result submission: the success flag and message, the position, an
 * ExamResult and a DorteVo, all exposed through plain getters and setters.
 */
package com.melnovia.tanim.melnovia.model.result;

import com.melnovia.tanim.melnovia.dortevo.model.ExamResult;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResultResponse {
    /**
     * Bound to the JSON key exam even though the field is named dorteVo.
     */
    @Expose
    @SerializedName("exam")
    private DorteVo dorteVo;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("position")
    private Integer position;

    /**
     * Uses ExamResult from the dortevo package, not the Result class in this package.
     */
    @Expose
    @SerializedName("result")
    private ExamResult result;

    /**
     * This flag is primitive, so it is false until set. The position, result and dorteVo fields
     * are objects and stay null when never set.
     */
    @Expose
    @SerializedName("success")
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
