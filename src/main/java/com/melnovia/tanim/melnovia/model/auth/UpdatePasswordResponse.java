package com.melnovia.tanim.melnovia.model.auth;

import com.melnovia.tanim.melnovia.model.user.User;

import kc.a_2;
import kc.c_2;

/**
 * Final class with final accessors. All fields, including the boxed success flag, start null.
 */
public final class UpdatePasswordResponse {

    @c_2("message")
    @a_2
    private String message;
    @c_2("user")
    @a_2
    private User user;
    @c_2("success")
    @a_2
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
