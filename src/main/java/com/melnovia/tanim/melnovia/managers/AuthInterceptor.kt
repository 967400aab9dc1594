package com.melnovia.tanim.melnovia.managers

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val session: AuthManager) :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val response = chain.proceed(request)
        request = chain.request()

        // The session is cleared when an authorized request is rejected
        // or when a request without a session does not succeed.
        if (session.isLoggedIn()) {
            // A 412 while logged in reports a login result and keeps the session.
            if (response.code() == 412) {
                session.onLoginResult(true, null)
                return response
            } else if (response.code() == 401 || response.code() == 403) {
            } else
                return response
        } else {
            // Without a session, only 200 and 201 pass; any other code also resets the session.
            if (response.code() == 200 || response.code() == 201)
                return response
        }
        session.refresh()
        return response
    }
}
