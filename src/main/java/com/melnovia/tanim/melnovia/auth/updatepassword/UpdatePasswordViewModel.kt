/*
 * Validates a new password and sends it with a token to the auth repository. The fragment sets the
 * token and observes the LiveData. updatePassword checks the password locally first, and posts a
 * field error without any request if it fails. If it passes, it posts loading and then forwards
 * each Resource from the repository flow to updatePasswordResponse through a private collector.
 */
package com.melnovia.tanim.melnovia.auth.updatepassword

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.nav.StringRes
import auth.repository.AuthRepository
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import exam.repository.DataRepository
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import com.melnovia.tanim.melnovia.model.auth.UpdatePasswordResponse
import network.ApiService
import strings.IdStringResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Keep
class UpdatePasswordViewModel constructor(
        apiInterface: ApiService, dataManager: DataManager,
        private val authenticationRepository: AuthRepository, dataRepository: DataRepository?
) : BaseViewModel(apiInterface, dataManager, dataRepository!!) {

    /**
     * The fragment sets this before any update. An unset token stays empty and is sent as is.
     */
    var token: String = ""

    var authenticationRequest: AuthenticationRequest? = AuthenticationRequest()
        private set

    private val _passwordError = ConfigLiveData<ResourceString>()

    val passwordError: LiveData<ResourceString> get () = _passwordError

    private val _updatePasswordResponse = ConfigLiveData<Resource<UpdatePasswordResponse>>()

    val updatePasswordResponse: LiveData<Resource<UpdatePasswordResponse>> get () = _updatePasswordResponse

    fun updatePassword() {
        // A null request or a null password posts passwordRequired and stops here.
        val password = authenticationRequest?.password ?: run {
            _passwordError.value = IdStringResource(StringRes.passwordRequired)
            return
        }

        // For example, "abc12" has length 5 and gets passwordTooShort. "abc123" has length 6 and
        // passes.
        if (password.length < 6) {
            _passwordError.value = IdStringResource(StringRes.passwordTooShort)
            return
        }
        // Loading is set at once, before the coroutine starts, so the progress dialog appears even
        // before the repository emits.
        _updatePasswordResponse.value = Resource.loading()
        // Collection runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            authenticationRepository.updatePassword(authenticationRequest?.password, token).collect(ResponseCollector(this@UpdatePasswordViewModel))
        }
    }

    /**
     * Writes each emitted Resource into the response LiveData, so loading, success and error
     * states reach the fragment in emission order.
     */
    private class ResponseCollector(private val model: UpdatePasswordViewModel) : FlowCollector<Resource<UpdatePasswordResponse>> {

        override suspend fun emit(value: Resource<UpdatePasswordResponse>) {
            model._updatePasswordResponse.value = value
        }

    }
}
