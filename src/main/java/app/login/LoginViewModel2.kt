/*
 * Validates the username and password held in bindable fields, then sends them to the repository
 * and publishes each resulting Resource through LiveData. login() checks that both fields are
 * filled and the password is long enough, posting a toast and stopping on the first failure. It
 * also ignores calls while a request is loading. Otherwise it encrypts both values and collects
 * dataRepository.changePassword with LoginResultCollector, which forwards each emission to the
 * LiveData and clears both fields after a successful response.
 */
package app.login

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.utils.DateConverter
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository
import app.nav.StringRes
import strings.IdStringResource
import kotlinx.coroutines.flow.FlowCollector

class LoginViewModel2(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    private val resource = MutableLiveData<Resource<BaseResponse>>()
    val password = ObservableField<String>()
    val username = ObservableField<String>()

    fun getLoginResponse(): LiveData<Resource<BaseResponse>> = resource

    fun login() {
        val user = username.get()
        if (user.isNullOrEmpty()) {
            toastMessage.value = IdStringResource( StringRes.fieldsRequired)
            return
        }

        val pass = password.get()
        if (pass.isNullOrEmpty()) {
            toastMessage.value = IdStringResource( StringRes.fieldsRequired)
            return
        }

        // A five-character password such as "abcde" stops here, while a six-character one passes.
        if (pass.length < 6) {
            toastMessage.value = IdStringResource( StringRes.passwordTooShort)
            return
        }

        // viewModelScope starts on the main dispatcher immediately, so the loading state set
        // inside launch is in place before a second tap can reach this check.
        if (resource.value?.status?.name == "LOADING") return

        viewModelScope.launch {
            resource.value = Resource.loading()
            // The fields are read again inside the coroutine, and a field that has become null
            // ends the launch quietly without emitting anything further.
            val username = username.get() ?: return@launch
            val password = password.get() ?: return@launch
            val encryptedUserName = DateConverter.encrypt(username, false)
            val encryptedPassword = DateConverter.encrypt(password, false)
            dataRepository.changePassword(encryptedUserName, encryptedPassword)

                .collect(LoginResultCollector(this@LoginViewModel2))
        }
    }

    class LoginResultCollector(private val viewModel: LoginViewModel2) :
        FlowCollector<Resource<BaseResponse>> {

        override suspend fun emit(value: Resource<BaseResponse>) {
            viewModel.resource.value = value
            // The inputs are cleared only when both the status is SUCCESS and the response body
            // reports success. A SUCCESS whose body reports false keeps what the user typed.
            if (value.status == Status.SUCCESS && value.data?.success == true) {
                viewModel.username.set("")
                viewModel.password.set("")
            }
        }
    }
}
