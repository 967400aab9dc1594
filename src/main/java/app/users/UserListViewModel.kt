/*
 * Holds the user-list state as LiveData of Resource and fills it from DataRepository.searchUsers
 * for the id of the user in the data manager's state. Loading starts once at construction and
 * again on each fetchUsers call, such as the fragment's retry.
 */
package app.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.model.user.UserListResponse
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService

class UserListViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) :
    BaseViewModel(apiInterface, dataManager, dataRepository) {

    private val usersResource = MutableLiveData<Resource<UserListResponse?>>()

    /**
     * Gives observers a read-only view, so only this class sets values.
     */
    fun getUsers() = usersResource as LiveData<Resource<UserListResponse?>>

    init {
        fetchUsers()
    }

    fun fetchUsers() {
        // With no user in state, nothing is emitted and the LiveData keeps its previous value.
        val loginResponse = (dataManager.stateObservable?.get() as User?) ?: return
        // While a load is in flight, further calls are ignored, so taps cannot start parallel
        // searches.
        if (usersResource.value?.status == Status.LOADING) {
            return
        }
        // A user without an id returns before the loading state is set.
        val userId = loginResponse.id ?: return
        usersResource.value = Resource.loading()
        // Each emitted Resource replaces the current value. viewModelScope runs on the main
        // thread, so setting value directly is allowed, and collection stops when the view model
        // is cleared.
        viewModelScope.launch {
            dataRepository.searchUsers(userId)
                .collect {
                    usersResource.value = it
                }
        }
    }

}
