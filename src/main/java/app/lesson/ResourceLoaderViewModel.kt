/*
 * Loads the lesson types for an id and passes each repository result to observers through one
 * LiveData. loadResource ignores calls made while a load is in progress. Otherwise it publishes a
 * loading resource and then forwards every resource the repository flow emits.
 */
package app.lesson

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.dortevo.model.LessonTypeResponse
import com.melnovia.tanim.melnovia.managers.DataManager
import status.StatusUtils
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository

class ResourceLoaderViewModel(
    apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository
) : BaseViewModel(
    apiInterface, dataManager, dataRepository
) {
    private val resourceLiveData = MutableLiveData<Resource<LessonTypeResponse>?>()

    fun getResourceLiveData(): LiveData<Resource<LessonTypeResponse>?> {
        return resourceLiveData
    }

    fun loadResource(id: Int?) {
        val current = resourceLiveData.value
        if (current != null) {
            val status = current.status
            // A call made while the last published status is loading returns without starting a
            // second request.
            if (status != null && StatusUtils.isLoading(status)) return
        }
        // Set before launching, so a call made right after this one is rejected by the check
        // above.
        resourceLiveData.value = Resource.Companion.loading()
        viewModelScope.launch {
            // Collection runs in viewModelScope and is cancelled when the ViewModel is cleared.
            dataRepository.getLessonTypes(id)
                .collect { resource: Resource<LessonTypeResponse>? -> resourceLiveData.value = resource }
        }
    }
}
