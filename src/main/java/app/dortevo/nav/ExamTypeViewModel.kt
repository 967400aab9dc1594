/*
 * Loads one exam type from the repository and exposes every stage of the load as a Resource
 * through a single LiveData. ensureLoaded starts a fetch only while no value has been published.
 * fetchExamTypes then refuses to start while the current status is loading. Otherwise it launches,
 * in viewModelScope, a collection of the repository flow, and ResultCollector forwards each
 * emission to the LiveData through dispatchPending.
 */
package app.dortevo.nav

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import network.ApiService

import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeResponse
import com.melnovia.tanim.melnovia.managers.DataManager

import exam.repository.DataRepository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import status.StatusUtils

class ExamTypeViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository) : BaseViewModel(apiInterface, dataManager, dataRepository) {
    private val resultLiveData: ConfigLiveData<Resource<ExamTypeResponse>>

    init {
        resultLiveData = ConfigLiveData()
    }

    private fun fetchExamTypes(examTypeId: Int) {
        val status = resultLiveData.getValue()?.status
        // A null status counts as not loading, so the first fetch always proceeds.
        if (status == null || !StatusUtils.isLoading(status)) {
            if (resultLiveData.getValue()?.data != null) {
                resultLiveData.dispatchPending(Resource.loading<ExamTypeResponse>())
            }

            viewModelScope.launch {
                dataRepository.getExamType(examTypeId).collect(ResultCollector())
            }
        }
    }

    internal inner class ResultCollector : FlowCollector<Resource<ExamTypeResponse>> {
        override suspend fun emit(value: Resource<ExamTypeResponse>) {
            emitResource(value)
        }

        private suspend fun emitResource(value: Resource<ExamTypeResponse>) {
            resultLiveData.dispatchPending(value)
        }
    }

    fun getResultData(): LiveData<Resource<ExamTypeResponse>> {
        return this.resultLiveData
    }

    /**
     * Only a call made while no value is published fetches. Later calls, even with another id,
     * keep the existing result.
     */
    fun ensureLoaded(examTypeId: Int) {
        if (resultLiveData.getValue() == null) {
            fetchExamTypes(examTypeId)
        }
    }
}
