/*
 * Gson model of the reply: Gson fills the three fields by their serialized names, and the
 * accessors only read and write them; a key the reply lacks stays null.
 */
package com.melnovia.tanim.melnovia.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a question report.
 */
public class ReportResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gson builds a Report from the nested object under this key.
     */
    @SerializedName("report")
    @Expose
    private Report report;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Report getReport() {
        return report;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReport(Report report) {
        this.report = report;
    }
}
