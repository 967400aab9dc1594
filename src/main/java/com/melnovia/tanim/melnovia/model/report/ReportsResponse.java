package com.melnovia.tanim.melnovia.model.report;

import kc.a_2;
import kc.c_2;

public class ReportsResponse {
    @a_2
    @c_2("message")
    private String message;

    /**
     * This flag is primitive, so it reads false until set. ResultResponse keeps the same flag as a
     * nullable Boolean.
     */
    @a_2
    @c_2("next")
    private boolean next;

    /**
     * This field is typed as Object, so callers must check its runtime type and cast it
     * themselves.
     */
    @a_2
    @c_2("reports")
    private Object reports;

    @a_2
    @c_2("success")
    private Boolean success;

    @a_2
    @c_2("total")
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
