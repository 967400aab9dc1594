/*
 * Serializable Gson-mapped reply to an email verification request. Besides the message and success
 * flag, it carries the pin and token values that the server returns.
 */
package com.melnovia.tanim.melnovia.model.auth;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class VerifyEmailResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Holds whatever "pin" string the server returns; it stays null when the key is missing.
     */
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("success")
    @Expose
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
