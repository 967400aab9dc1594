/*
 * Gson-mapped reply carrying a "marked" value, a total count and success and message flags, each
 * exposed through a getter/setter pair.
 */
package com.melnovia.tanim.melnovia.model.markquestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMarkedByCategoryResponse {

    /**
     * Declared as String while "total" is an Integer; Gson's String adapter reads a JSON number
     * here as its text.
     */
    @Expose
    @SerializedName("marked")
    private String marked;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Boxed, so an absent "total" stays null rather than 0.
     */
    @Expose
    @SerializedName("total") private Integer total;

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
