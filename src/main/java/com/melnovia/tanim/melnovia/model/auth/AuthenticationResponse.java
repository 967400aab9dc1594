/*
 * Gson-mapped login or registration reply carrying the user, API token, message and success flag,
 * plus a local guest marker.
 */
package com.melnovia.tanim.melnovia.model.auth;

import com.melnovia.tanim.melnovia.model.user.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Has no serialization annotations and starts as false; only setGuest changes it.
     */
    private Boolean isGuest=false;

    public String getApiToken() {
        return apiToken;
    }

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
