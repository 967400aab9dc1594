/*
 * Handles email registration and social sign-in, and reports each step through LiveData that the
 * screen observes. verifyUserId checks the held request field by field, and only when every check
 * passes does it ask the repository to verify the user id. The email path, the Facebook callback
 * and the Google listener all end in authenticate, which sets a loading state and then collects
 * the repository flow. The two collector classes receive each result and write it into the
 * internal response fields. setAuthResponse is a separate call that takes a finished response and
 * stores its decrypted token and user through dataManager.
 */
package com.melnovia.tanim.melnovia.auth.register

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.auth.Auth
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import app.nav.StringRes
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService
import social.SocialLoginHelper
import strings.IdStringResource
import strings.TextStringResource
import auth.repository.AuthRepository

@Keep
class RegistrationViewModel(apiService: ApiService?, dataManager: DataManager,
                            private val authenticationRepository: AuthRepository,
                            dataRepository: DataRepository?)
    : BaseViewModel(apiService!!, dataManager, dataRepository!!) {

    private val _nameError = ConfigLiveData<Any>()
    private val _emailError = ConfigLiveData<Any>()
    private val _passwordError = ConfigLiveData<Any>()
    /**
     * Internal rather than private so the collectors in this package can post flow emissions into
     * it.
     */
    internal val _authResponse: ConfigLiveData<Resource<AuthenticationResponse>> = ConfigLiveData()
    internal val _verifyResponse: ConfigLiveData<Resource<VerifyEmailResponse>> = ConfigLiveData()
    /**
     * Built once at construction with the device id. verifyUserId validates this same instance,
     * and getAuthenticationRequest hands it out.
     */
    private val authenticationRequest: AuthenticationRequest? = AuthenticationRequest().apply {
        this.deviceId = dataManager.getDeviceId()
    }

    fun getAuthenticationRequest(): AuthenticationRequest? {
        return authenticationRequest
    }

    fun getAuthResponse(): LiveData<Resource<AuthenticationResponse>> = _authResponse
    fun getNameError(): LiveData<Any> = _nameError
    fun getEmailError(): LiveData<Any> = _emailError
    fun getPasswordError(): LiveData<Any> = _passwordError
    fun getVerifyResponse(): LiveData<Resource<VerifyEmailResponse>> = _verifyResponse

    fun authenticate(authRequest: AuthenticationRequest?, auth: Auth) {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // emission.
        _authResponse.setValue(Resource.loading())
        viewModelScope.launch {
            // collect suspends until the flow completes, and each emission replaces the LiveData
            // value. Because the work runs in viewModelScope, it is cancelled when the view model
            // is cleared.
            authenticationRepository.authenticate(authRequest, auth).collect(AuthResponseCollector(this@RegistrationViewModel))
        }

    }

    fun registerFaceBookCallback(): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken
                // Fetch the profile fields needed to build the social login request
                val request = GraphRequest.newMeRequest(
                    accessToken
                ) { `object`, response ->
                    authenticate(SocialLoginHelper.facebookRequest(`object`), Auth.SocialLogin)
                }
                // The fields parameter limits the Graph response to id, name and email. That JSON
                // object is what SocialLoginHelper.facebookRequest receives in the callback above.
                val parameter = Bundle()
                parameter.putString("fields", "id,name,email")
                request.parameters = parameter
                request.executeAsync()
            }

            override fun onCancel() {
                // Cancelling reports only through errorMessage and leaves _authResponse unchanged.
                errorMessage.setValue(TextStringResource("Operation Cancel."))
            }

            override fun onError(exception: FacebookException) {
                // If the exception has no message, let yields null and errorMessage is set to
                // null.
                errorMessage.setValue(exception.message?.let { TextStringResource(it) })
            }
        }
    }

    fun registerGoogleCallback(): OnCompleteListener<AuthResult> {
        // Loading is posted as soon as the listener is created, not when the task completes.
        _authResponse.setValue(Resource.loading())
        return OnCompleteListener {
            if (it.isSuccessful) {
                // If googleRequest returns null, the run block reports socialLoginFailed to both
                // errorMessage and _authResponse. This replaces the loading state set earlier.
                SocialLoginHelper.googleRequest()?.let { request ->
                    authenticate(request, Auth.SocialLogin)
                } ?: run {
                    errorMessage.setValue(IdStringResource(StringRes.socialLoginFailed))
                    _authResponse.setValue(Resource.error(IdStringResource(StringRes.socialLoginFailed)))
                }
            } else {
                // A failed task signs the user out of Firebase before the error is reported.
                FirebaseAuth.getInstance().signOut()
                errorMessage.setValue(TextStringResource("Invalid Operation."))
                _authResponse.setValue(Resource.error(TextStringResource("Invalid Operation.")))
            }
        }
    }

    fun setAuthResponse(response: AuthenticationResponse?) {
        response?.let {
            // A null response does nothing. An unsuccessful response only shows its message.
            if (response.success) {
                try {
                    // If decryption or any later step throws, the remaining steps are skipped and
                    // the exception is caught with no report.
                    val jwt = QuizUtils.decryptString(response.apiToken)
                    dataManager.setToken(jwt)
                    dataManager.setUser(response.user)
                    dataManager.logout()
                } catch (e: Exception) {
                }
            } else {
                errorMessage.setValue(TextStringResource(response.message))
            }
        }
    }

    fun verifyUserId() {
        val request = authenticationRequest ?: return
        // The validators return -1 when valid, otherwise the id of the error text
        if (request.isValidName() != -1) {
            _nameError.setValue(IdStringResource(request.isValidName()))
            return
        }
        if (request.isValidEmailOrPhone() != -1) {
            _emailError.setValue(IdStringResource(request.isValidEmailOrPhone()))
            return
        }
        if (!QuizUtils.isNotEmpty(request.password)) {
            _passwordError.setValue(IdStringResource(StringRes.passwordRequired))
            return
        }
        // A null password counts as length 0. A five-character password such as "abc12" fails here
        // with passwordTooShort.
        if ((request.password?.length ?: 0) < 6) {
            _passwordError.setValue(IdStringResource(StringRes.passwordTooShort))
            return
        }
        // Loading is posted only once every local check has passed.
        _verifyResponse.setValue(Resource.loading())
        viewModelScope.launch {
            // The repository receives the request's userId with Auth.Register, and its results
            // reach _verifyResponse through VerifyResponseCollector.
            authenticationRepository.verifyEmail(authenticationRequest?.userId, Auth.Register).collect(VerifyResponseCollector(this@RegistrationViewModel))
        }
    }

}
