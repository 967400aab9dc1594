/*
 * Loads the package list and the purchase history for the packages screen and runs subscription
 * requests, exposing each as a read-only LiveData of Resource. Each operation follows the same
 * shape. It returns early if its LiveData already holds a LOADING status, then launches in
 * viewModelScope, posts a loading Resource with no data, and copies every value the DataRepository
 * flow emits into the LiveData. Both loads start from init and again from refresh. Both are
 * skipped without posting anything when dataManager.isReady() is false.
 */
package app.packages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService

class PackageViewModel(apiService: ApiService, dataManager: DataManager, dataRepository: DataRepository): BaseViewModel(
        apiService,
        dataManager,
        dataRepository) {

    private val _packages = MutableLiveData<Resource<List<PackageInfo>>>()
    val packages : LiveData<Resource<List<PackageInfo>>>
        get() = _packages

    private val _purHistory = MutableLiveData<Resource<HistoryResponse>>()
    val purHistory : LiveData<Resource<HistoryResponse>>
        get() = _purHistory

    init {
        loadPackages()
        loadPurHistory()
    }

    private val _subscription = MutableLiveData<Resource<Any?>>()
    val subscription : LiveData<Resource<Any?>>
        get() = _subscription

    fun subscribe(subscriptionId: String) {
        // Drops a repeat call while an earlier request is still in its loading state, so one
        // double tap cannot send two subscriptions.
        if (_subscription.value?.status == Status.LOADING)
            return

        viewModelScope.launch {
            _subscription.value = Resource.loadingWithData(null)
            dataRepository
                    .subscribe(subscriptionId)
                    .collect {
                        _subscription.value = it
                    }
        }
    }

    fun loadPurHistory() {
        if (_purHistory.value?.status == Status.LOADING)
            return

        viewModelScope.launch {
            // When the data manager is not ready nothing is posted, so observers keep whatever
            // value they last saw.
            if(!dataManager.isReady())
                return@launch
            _purHistory.value = Resource.loadingWithData(null)
            dataRepository
                    .getPurHistory()
                    .collect {
                        _purHistory.value = it
                    }

        }
    }

    fun loadPackages() {
        if (_packages.value?.status == Status.LOADING)
            return

        viewModelScope.launch {
            if(!dataManager.isReady())
                return@launch
            _packages.value = Resource.loadingWithData(null)
            // Both !! assume a ready DataManager has a user with an id; otherwise the coroutine
            // throws NullPointerException.
            val userId = dataManager.getUser()!!.id!!
            dataRepository
                    .getPackages(userId, 1)
                    .collect {
                        // The repository emits the package list itself as the success data.
                        @Suppress("UNCHECKED_CAST")
                        _packages.value = it as Resource<List<PackageInfo>>
                    }

        }
    }

    /**
     * Reruns both loads; each load's own LOADING guard skips it while an earlier run is still in
     * flight.
     */
    fun refresh() {
        loadPackages()
        loadPurHistory()
    }
}
