package com.melnovia.tanim.melnovia.model;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Both fields stay null until set, so callers should null-check getSuccess() and getUnicode().
 */
public class UnicodeResponse {

    @c_2("success")
    @a_2
    private Boolean success;
    @c_2("unicode")
    @a_2
    private List<Unicode> unicode = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<Unicode> getUnicode() {
        return unicode;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUnicode(List<Unicode> unicode) {
        this.unicode = unicode;
    }

}
