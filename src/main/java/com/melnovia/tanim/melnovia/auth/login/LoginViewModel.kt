/*
 * Holds the login form state and runs authentication. It checks the email/phone and password in
 * authenticationRequest, turns Facebook and Firebase Google results into social login requests,
 * and passes AuthRepository results into authResponse. Each path that starts a request first posts
 * Resource.loading(), so the fragment shows its dialog, and then posts whatever the repository
 * flow emits. Field errors and messages leave as ResourceString LiveData, which the fragment
 * formats with a Context. The fragment calls setAuthResponse last, after a successful response, to
 * store the token and user through DataManager.
 */
package com.melnovia.tanim.melnovia.auth.login

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import auth.repository.AuthRepository
import com.melnovia.tanim.melnovia.auth.Auth
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository
import app.nav.StringRes
import social.SocialLoginHelper
import strings.IdStringResource
import strings.TextStringResource

@Keep
class LoginViewModel(
    apiInterface: ApiService,
    dataManager: DataManager, private val authenticationRepository: AuthRepository,
    dataRepository: DataRepository
) :
    BaseViewModel(apiInterface, dataManager, dataRepository) {

    /**
     * Each mutable ConfigLiveData is private and is exposed read-only as LiveData, so only this
     * class posts values.
     */
    private val _authResponse = ConfigLiveData<Resource<AuthenticationResponse>>()
    val authResponse: LiveData<Resource<AuthenticationResponse>> get() = _authResponse
    /**
     * The instance is non-null from construction, and the private setter means only this class can
     * replace it; onClickLogin reads its email/phone and password.
     */
    var authenticationRequest: AuthenticationRequest? = AuthenticationRequest()
        private set
    private val _emailError = ConfigLiveData<ResourceString>()
    val emailError: LiveData<ResourceString> get() = _emailError
    private val _passwordError = ConfigLiveData<ResourceString>()
    val passwordError: LiveData<ResourceString> get() = _passwordError

    init {
        // The device id is set once here, so every request sent from onClickLogin carries it.
        authenticationRequest?.deviceId = dataManager.getDeviceId()
    }

    /**
     * @param request: AuthenticationRequest.
     * @param auth: Auth Type.
     * */
    fun authenticate(request: AuthenticationRequest?, auth: Auth) {
        // Loading is posted synchronously before the coroutine starts, so the UI reacts at once.
        // Each value the repository flow emits then replaces the previous one.
        _authResponse.setValue(Resource.loading())
        viewModelScope.launch {
            authenticationRepository.authenticate(request, auth)
                .collect { _authResponse.setValue(it) }
        }
    }

    /**
     * @return Unit
     * @param: None
     * This function attempts to login user with provided credentials
     * */
    fun onClickLogin() {
        authenticationRequest?.let {
            // isValidEmailOrPhone returns -1 when the input is valid, and otherwise returns a
            // string resource id that is posted as the email error. Any value other than -1 stops
            // the login.
            val response = it.isValidEmailOrPhone()
            if (response != -1) {
                _emailError.setValue(IdStringResource(response))
                return
            }

            // The password is checked only after the email passes, so a single click produces at
            // most one field error.
            if (!QuizUtils.isNotEmpty(authenticationRequest?.password)) {
                _passwordError.setValue(IdStringResource(StringRes.password_required))
                return
            }

            authenticate(authenticationRequest, Auth.Login)
        }
    }

    /* Custom FaceBook Application Callback. */
    fun registerFaceBookCallback(): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                // Cancellation is reported as a snackbar message through errorMessage.
                errorMessage.setValue(TextStringResource("Operation Cancel."))
            }

            override fun onError(error: FacebookException) {
                // A FacebookException without a message posts null instead of text.
                errorMessage.setValue(
                    if (error.message != null) TextStringResource(
                        error.message ?: ""
                    ) else null
                )
            }

            override fun onSuccess(result: LoginResult) {
                // After a successful login, a Graph "me" request fetches id, name and email with
                // the new access token. Its callback turns the returned object into a social login
                // request and authenticates it.
                val request = GraphRequest.newMeRequest(result.accessToken) { `object`, response ->
                    authenticate(SocialLoginHelper.facebookRequest(`object`), Auth.SocialLogin)
                }
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email")
                request.parameters = parameters
                request.executeAsync()
            }
        }
    }

    /* Custom Google Application Callback. */
    fun registerGoogleCallback(): OnCompleteListener<AuthResult> {
        // Loading is posted when the listener is built, which happens when signInWithCredential is
        // called, not when Firebase completes.
        _authResponse.setValue(Resource.loading())
        return OnCompleteListener { task ->
            if (task.isSuccessful) {
                // If googleRequest returns null, the failure goes both to the snackbar and to
                // authResponse as an error, so the fragment also dismisses its progress dialog.
                val request = SocialLoginHelper.googleRequest()

                if (request != null) {
                    authenticate(request, Auth.SocialLogin)
                } else {
                    errorMessage.setValue(IdStringResource(StringRes.social_login_failed))
                    _authResponse.setValue(Resource.error(IdStringResource(StringRes.social_login_failed)))
                }
            } else {
                // A failed Firebase sign-in clears the session and reports the failure on both
                // channels, as the null-request branch does.
                FirebaseAuth.getInstance().signOut();
                errorMessage.setValue(TextStringResource("Invalid Operation."))
                _authResponse.setValue(Resource.error(TextStringResource("Invalid Operation.")))
            }
        }
    }

    /**
     * @param response: AuthenticationResponse
     * @return Unit
     * Store token and user response.
     * */
    fun setAuthResponse(response: AuthenticationResponse?) {
        // A null response is ignored. On success the token is decrypted with
        // QuizUtils.decryptString before it is stored with the user; otherwise the server message
        // goes to the snackbar.
        if (response != null) {
            if (response.success) {
                try {
                    dataManager.setToken(QuizUtils.decryptString(response.apiToken))
                    dataManager.setUser(response.user)
                    dataManager.logout()
                } catch (e: Exception) {
                }
            } else {
                errorMessage.setValue(TextStringResource(response.message))
            }
        }
    }
}
