/*
 * Holds a reply that Gson fills from JSON: a message, a point count and a success flag, each bound
 * by @SerializedName to its JSON key.
 */
package com.melnovia.tanim.melnovia.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointResponse {

    @Expose
    @SerializedName(value = "message")
    private String message;

    /**
     * Boxed, so it stays null when the key is absent, and unboxing it to int then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName(value = "point")
    private Integer point;

    @Expose
    @SerializedName(value = "success")
    private Boolean success;

    public String getMessage() {
        return message;
    }

    public Integer getPoint() {
        return point;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
