/*
 * Loads the merit list for one exam and exposes each loading, success or error resource as
 * read-only LiveData. setExamId must be called before loadMeritList, since the request uses
 * whatever id is stored, null included.
 */
package com.melnovia.tanim.melnovia.meritlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.dailytest.MeritListResponse
import status.StatusUtils
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository

class MeritListViewModel(apiService: ApiService?, dataManager: DataManager?, dataRepository: DataRepository?) :
    BaseViewModel(apiService!!, dataManager!!, dataRepository!!) {
    private var examId: Int? = null
    private val resultsLiveData = ConfigLiveData<Resource<MeritListResponse>>()
    val results: LiveData<Resource<MeritListResponse>>
        get() = resultsLiveData

    fun setExamId(examId: Int?) {
        this.examId = examId
    }

    fun loadMeritList() {
        val value = resultsLiveData.value
        // Skip while a request is already loading
        if (value?.status?.let { StatusUtils.isLoading(it) } != true) {
            resultsLiveData.dispatchPending(Resource.loading())
            // Each resource that the repository flow emits is pushed to observers in order. The
            // collection stops when viewModelScope is cancelled along with the view model.
            viewModelScope.launch {
                dataRepository.getMeritList(examId)
                    .collect { resource ->
                        resultsLiveData.dispatchPending(resource)
                    }
            }
        }
    }

}
