package app.profile

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService
import status.StatusUtils

/**
 * The profile edit form: the form edits a copy of the signed-in user, and submit sends it
 * (PUT update-user); the repository stores the user the server returns.
 */
class FormViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    // User is itself an Observable, so ObservableField(user) would take it as a dependency (the
    // vararg constructor) and hold no value; the copy is set after construction instead.
    val userField = ObservableField<User>().apply { set(dataManager.user?.clone() as User?) }

    private val result = MutableLiveData<Resource<UserInfoResponse>>()

    fun updateResult(): LiveData<Resource<UserInfoResponse>> = result

    /** Does nothing without a user or while an update runs. */
    fun submit() {
        val user = userField.get() ?: return
        if (isLoading.get()) return
        isLoading.set(true)
        result.value = Resource.loading()
        viewModelScope.launch {
            dataRepository.updateUserProfile(user).collect {
                isLoading.set(StatusUtils.isLoading(it.status))
                result.value = it
            }
        }
    }
}
