/*
 * Holds one LiveData of the corrected-reports request and refreshes it on demand:
 * loadRecentReports publishes a loading state, then each Resource that the repository's
 * fetchSettings flow emits.
 */
package progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.report.ReportsResponse
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService
import status.StatusUtils

/**
 * The user's corrected reports (GET corrected-reports).
 */
class ProgressViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    private val recentReports = MutableLiveData<Resource<ReportsResponse>>()

    fun getRecentReports(): LiveData<Resource<ReportsResponse>> = recentReports

    /** A call while a load runs is ignored. */
    fun loadRecentReports() {
        // Checking the status before setting loading means repeated calls start only one
        // collection; a finished or failed load can be started again.
        if (StatusUtils.isLoading(recentReports.value?.status)) return
        recentReports.value = Resource.loading()
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            dataRepository.fetchSettings().collect {
                recentReports.value = it
            }
        }
    }
}
