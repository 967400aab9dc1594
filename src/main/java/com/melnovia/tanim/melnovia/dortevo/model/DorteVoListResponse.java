/*
 * Gson model of a paged response: a success flag, a list of DorteVo objects, a total, a next flag
 * and a message, all behind getters and setters.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class DorteVoListResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("exams")
    private List<DorteVo> liveExams;

    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("next")
    private boolean next;
    @Expose
    @SerializedName("message")
    private String message;

    public final List<DorteVo> getLiveExams() {
        return liveExams;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean getNext() {
        return next;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final Integer getTotal() {
        return total;
    }

    public final void setLiveExams(List<DorteVo> liveExams) {
        this.liveExams = liveExams;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setNext(boolean next) {
        this.next = next;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
