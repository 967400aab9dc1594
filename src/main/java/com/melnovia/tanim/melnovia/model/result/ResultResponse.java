package com.melnovia.tanim.melnovia.model.result;

import java.util.List;

import kc.a_2;
import kc.c_2;

public class ResultResponse {
    @c_2("success")
    @a_2
    private Boolean success;

    @c_2("message")
    @a_2
    private String message;

    /**
     * This starts as null, not an empty list, so getResults returns null until set. Callers must
     * check it before iterating.
     */
    @c_2("results")
    @a_2
    private List<Result> results = null;

    @c_2("total")
    @a_2
    private Integer total;

    /**
     * This flag is boxed here and can be null, unlike the primitive next in ReportsResponse.
     */
    @c_2("next")
    @a_2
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
