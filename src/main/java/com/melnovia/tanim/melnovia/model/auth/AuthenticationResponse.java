package com.melnovia.tanim.melnovia.model.auth;

import com.melnovia.tanim.melnovia.model.user.User;

import kc.a_2;
import kc.c_2;

public class AuthenticationResponse {

    @c_2("message")
    @a_2
    private String message;
    @c_2("user")
    @a_2
    private User user;
    @c_2("api_token")
    @a_2
    private String apiToken;
    @c_2("success")
    @a_2
    private Boolean success;
    /**
     * Not annotated like the other fields; it is set only through setGuest and starts false.
     */
    private Boolean isGuest=false;

    public String getApiToken() {
        return apiToken;
    }

    /**
     * Can still return null if setGuest(null) was called.
     */
    public Boolean getGuest() {
        return isGuest;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public User getUser() {
        return user;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setGuest(Boolean guest) {
        isGuest = guest;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
