package com.melnovia.tanim.melnovia.model.markquestion;

import kc.a_2;
import kc.c_2;

/**
 * marked is held as a String, not a list or number, so any structure in it is left to the caller.
 * total is a boxed Integer and may be null.
 */
public class GetMarkedByCategoryResponse {

    @a_2
    @c_2("marked")
    private String marked;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("success")
    private Boolean success;
    @a_2
    @c_2("total") private Integer total;

    public String getMarked() {
        return marked;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getTotal() {
        return total;
    }

    public void setMarked(String marked) {
        this.marked = marked;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
