/*
 * Validates the user's email or phone and, when it is valid, streams the verification results for
 * the fragment to observe. The request is created at construction and stamped with the device id.
 * verifyUserId either reports a field error through emailError or emits loading and then forwards
 * each repository result into verifyResponse.
 */
package com.melnovia.tanim.melnovia.auth.forgotpassword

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
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository
import strings.IdStringResource

@Keep
class ForgotPasswordViewModel(apiInterface: ApiService,
                              dataManager: DataManager,
                              private val authenticationRepository: AuthRepository, dataRepository: DataRepository?
) : BaseViewModel(apiInterface, dataManager, dataRepository!!) {

    /**
     * Mutable backing fields stay private, and only read-only LiveData is exposed to the fragment.
     */
    private val _emailError: ConfigLiveData<ResourceString> = ConfigLiveData()
    val emailError: LiveData<ResourceString>
        get() = _emailError

    private val _verifyResponse: ConfigLiveData<Resource<VerifyEmailResponse>> = ConfigLiveData()
    val verifyResponse: LiveData<Resource<VerifyEmailResponse>>
        get() = _verifyResponse

    /**
     * Only this class can replace the request. The fragment reads it on success to pass to the
     * next screen.
     */
    var authenticationRequest: AuthenticationRequest? = AuthenticationRequest()
        private set

    init {
        authenticationRequest!!.deviceId = dataManager.deviceId
    }

    fun verifyUserId(){
        val authenticationRequest = authenticationRequest ?: return
        // A return of -1 means the input is valid. Any other value is used as a string resource id
        // for the field error.
        if(authenticationRequest.isValidEmailOrPhone() != -1) {
            _emailError.setValue(IdStringResource(authenticationRequest.isValidEmailOrPhone()))
            return
        }
        // Loading is set before the coroutine starts, so the progress dialog appears at once.
        _verifyResponse.setValue(Resource.loading())

        // The collection runs in viewModelScope and is cancelled when the view model is cleared.
        // Each call launches another collection.
        viewModelScope.launch {
            authenticationRepository.verifyEmail(this@ForgotPasswordViewModel.authenticationRequest?.userId,
                Auth.ForgotPassword).collect { _verifyResponse.setValue(it) }
        }
    }
}
