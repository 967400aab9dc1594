/*
 * Gson-mapped reply holding a success flag and a list of Unicode entries read from the "unicode"
 * key.
 */
package com.melnovia.tanim.melnovia.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnicodeResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("unicode")
    @Expose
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
