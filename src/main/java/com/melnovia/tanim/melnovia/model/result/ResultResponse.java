/*
 * Holds a decoded list of exam results along with the success flag, message, total count and next
 * flag, read back through plain getters.
 */
package com.melnovia.tanim.melnovia.model.result;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null, not empty, when the response lacks a results key, so callers must check before
     * iterating.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;

    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * Boxed here, so an absent next reads as null rather than false as in ReportsResponse.
     */
    @SerializedName("next")
    @Expose
    private Boolean next;

    public String getMessage() {
        return message;
    }

    public Boolean getNext() {
        return next;
    }

    public List<Result> getResults() {
        return results;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
