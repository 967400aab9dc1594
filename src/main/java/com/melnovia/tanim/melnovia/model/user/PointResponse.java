package com.melnovia.tanim.melnovia.model.user;

import kc.a_2;
import kc.c_2;

/**
 * Holds message, point and success as boxed types, so each getter returns null when its value was
 * never set. Check for null before unboxing.
 */
public class PointResponse {

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "point")
    private Integer point;

    @a_2
    @c_2(value = "success")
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
