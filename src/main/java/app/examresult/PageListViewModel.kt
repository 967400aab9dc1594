/*
 * Loads paged exam results from the repository and accumulates them in one list exposed as
 * LiveData. Construction starts the first load, and each loadNextPage call requests the page held
 * in pageNumber. resource holds the latest repository emission and also blocks overlapping loads.
 */
package app.examresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.model.result.ResultResponse
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService
import status.StatusUtils

class PageListViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface,  dataManager, dataRepository) {

    private val _results = MutableLiveData<ArrayList<Result>>()
    val results: LiveData<ArrayList<Result>> get() = _results
    /**
     * Index of the next page to request, starting at 0; -1 means the last response had no next
     * page, so loadNextPage stops.
     */
    val pageNumber = MutableLiveData(0)

    private val _resource = ConfigLiveData<Resource<ResultResponse>>()
    val resource: MutableLiveData<Resource<ResultResponse>> get() = _resource

    init {
        loadNextPage()
    }

    fun reset() {
        _results.value = ArrayList()
        pageNumber.value = 0
    }

    fun loadNextPage() {
        // already finished it's data
        if (pageNumber.value == -1) return

        // still loading
        val status = _resource.value?.status
        if (status != null && StatusUtils.isLoading(status)) return

        // Marking loading before launching makes a second call return at the status check until an
        // emission replaces it.
        _resource.value = Resource.loading()

        viewModelScope.launch {
            dataRepository.getResults(pageNumber.value).collect {
                it.data?.let { data ->
                    if (data.success == true) {
                        // For example, page 0 with a non-null next moves to 1, and a null next
                        // sets -1.
                        if (data.next != null)
                            pageNumber.value = pageNumber.value?.plus(1)
                        else pageNumber.value = -1

                        // Appends to the same list and reassigns it so observers get the grown
                        // list.
                        val result = _results.value ?: ArrayList()

                        result.addAll(data.results)

                        _results.value = result
                    }
                }
                // Every emission, including failed or empty ones, replaces resource, which lifts
                // the loading guard once a non-loading status arrives.
                _resource.value = it
            }
        }
    }
}
