/*
 * Declares the login contract: access to the current user and token, logout and refresh, and
 * callbacks registered to hear the start, finish and result of a login.
 */
package com.melnovia.tanim.melnovia.managers;

import com.melnovia.tanim.melnovia.model.user.User;

public interface AuthManager {
    User getUser();

    String getToken();

    boolean isLoggedIn();

    void logout();

    void addCallback(AuthCallback callback);
    void setUser(User user);
    interface AuthCallback {
        void onStart();

        void onFinish();

        void onResult(boolean success, String message);
    }

    void onLoginResult(boolean isSuccess, String message);

    void refresh();

    void setToken(String token);
}
