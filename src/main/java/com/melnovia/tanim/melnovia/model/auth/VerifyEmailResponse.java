package com.melnovia.tanim.melnovia.model.auth;

import androidx.annotation.Keep;

import java.io.Serializable;

import kc.a_2;
import kc.c_2;

/**
 * Serializable, so it can be put in a Bundle or Intent extra. Every field, including success, is
 * null until set.
 */
@Keep
public class VerifyEmailResponse implements Serializable {

    @c_2("message")
    @a_2
    private String message;
    @c_2("pin")
    @a_2
    private String pin;
    @c_2("token")
    @a_2
    private String token;
    @c_2("success")
    @a_2
    private Boolean success;

    public String getMessage() {
        return message;
    }

    public String getPin() {
        return pin;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
