/*
 * Holds the login session: an access token and a user, cached in memory and backed by preferences,
 * plus one callback that is told about login results and about session start and finish. The
 * getters load from preferences on first use, and being logged in means only that a token exists.
 * refresh wipes the token, user, launch count and language, then resets push and signs out of
 * Firebase.
 */
package com.melnovia.tanim.melnovia.managers

import com.melnovia.tanim.melnovia.data.UpdateTimes
import com.melnovia.tanim.melnovia.model.user.User
import com.google.firebase.auth.FirebaseAuth
import push.PushClient

class SessionManager(private val preferenceManager: PreferencesManager) : AuthManager {


    /**
     * Only one callback is kept; addCallback replaces any earlier one.
     */
    private var sessionListener: AuthManager.AuthCallback? = null

    private
    var accessToken: String? = null
    private var currentUser: User? = null

    override fun setToken(token: String?) {
        accessToken = token
        preferenceManager.setToken(token)
    }


    override fun setUser(user: User?) {
        currentUser = user
        preferenceManager.setUser(user)
    }

    @Synchronized
    override fun getUser(): User? {
        if (currentUser == null) {
            currentUser = preferenceManager.getUser()
        }
        return currentUser
    }

    @Synchronized
    override fun getToken(): String? {
        if (accessToken == null)
            accessToken = preferenceManager.getToken()
        return accessToken
    }

    override fun logout() {
        // Without a callback, logout does nothing; it clears only update times and the launch
        // count, not the token or the user.
        if (sessionListener != null) {
            UpdateTimes.reset()
            preferenceManager.setLaunchCount(-1)
            sessionListener?.onFinish()
        }
    }

    @Synchronized
    override fun isLoggedIn(): Boolean {
        return getToken() != null
    }

    override fun refresh() {
        // Checked before the token is cleared, so onStart fires only for a session that was
        // active.
        if (sessionListener != null && isLoggedIn()) {
            sessionListener?.onStart()
        }
        UpdateTimes.reset()
        accessToken = null
        currentUser = null
        preferenceManager.setToken(null)
        preferenceManager.setUser(null)
        preferenceManager.setLaunchCount(-1)
        preferenceManager.setLanguage(null)

        // Exceptions from the push client or Firebase are swallowed; the stored session has
        // already been cleared by this point.
        try {
            PushClient.getInstance().reset()
            if (FirebaseAuth.getInstance().currentUser != null) {
                FirebaseAuth.getInstance().signOut()
            }
        } catch (ex: Exception) {
        }
    }

    override fun onLoginResult(success: Boolean, error: String?) {
        if (sessionListener != null) {
            sessionListener?.onResult(success, error)
        }
    }

    override fun addCallback(authCallback: AuthManager.AuthCallback) {
        this.sessionListener = authCallback
    }


}
