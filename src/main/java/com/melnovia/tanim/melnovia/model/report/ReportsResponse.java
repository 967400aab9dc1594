/*
 * Holds a decoded report-list response: the success flag and message, the total count, a next flag
 * and the reports payload, each read back through plain getters.
 */
package com.melnovia.tanim.melnovia.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportsResponse {
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Primitive, so a response without next decodes as false.
     */
    @Expose
    @SerializedName("next")
    private boolean next;

    /**
     * Typed as Object, so Gson fills it with generic forms such as lists, maps and Double numbers
     * instead of Report instances, and callers must convert it themselves.
     */
    @Expose
    @SerializedName("reports")
    private Object reports;

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("total")
    private Integer total;

    public String getMessage() {
        return message;
    }

    public boolean getNext() {
        return next;
    }

    public Object getReports() {
        return reports;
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

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setReports(Object reports) {
        this.reports = reports;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
