/*
 * Gson-mapped reply to a password change, holding the server message, the updated user and a
 * success flag.
 */
package com.melnovia.tanim.melnovia.model.auth;

import com.melnovia.tanim.melnovia.model.user.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both the class and its accessors are final, so no subclass can change how these fields are read
 * or written.
 */
public final class UpdatePasswordResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
