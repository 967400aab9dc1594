package com.melnovia.tanim.melnovia.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import network.ApiService

/**
 * Base of the app's view models: the Retrofit service, the DataManager and the DataRepository
 * the app graph hands in, and the messages the screens show (toastMessage as a toast,
 * errorMessage as an error).
 */
open class BaseViewModel(
    val apiInterface: ApiService,
    val dataManager: DataManager,
    val dataRepository: DataRepository
) : ViewModel() {

    val toastMessage = MutableLiveData<ResourceString>()

    val errorMessage = MutableLiveData<ResourceString>()

    /** True while the screen shows its own request as running. */
    val isLoading = ObservableBoolean(false)

    fun setIsLoading(loading: Boolean) {
        isLoading.set(loading)
    }
}
