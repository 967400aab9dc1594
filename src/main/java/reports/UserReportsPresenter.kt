package reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.progress.ReportedQuestionState
import com.google.gson.Gson
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.report.Report
import com.melnovia.tanim.melnovia.model.report.ReportsResponse
import com.melnovia.tanim.melnovia.report.ReportListTypeToken1
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService
import status.StatusUtils

/**
 * The user's own reports (GET reports?page), page by page. The first page loads when the
 * presenter is made; items holds every report loaded so far.
 */
class UserReportsPresenter(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    private val _resource = MutableLiveData<Resource<ReportsResponse>>()
    val resource: LiveData<Resource<ReportsResponse>>
        get() = _resource

    /** The next page to request, from 0; -1 once the last page has arrived. */
    private val _currentPage = MutableLiveData(0)
    val currentPage: LiveData<Int>
        get() = _currentPage

    private val _items = MutableLiveData<List<ReportedQuestionState>>()
    val items: LiveData<List<ReportedQuestionState>>
        get() = _items

    init {
        loadNextPage()
    }

    /** Does nothing after the last page or while a page is loading. */
    fun loadNextPage() {
        val page = _currentPage.value ?: 0
        if (page == -1) return
        if (StatusUtils.isLoading(_resource.value?.status)) return
        _resource.value = Resource.loading()
        viewModelScope.launch {
            dataRepository.fetchPackageDetail(page).collect { resource ->
                val data = resource.data
                if (StatusUtils.isSuccess(resource.status) && data?.success == true) {
                    val list = ArrayList(_items.value ?: emptyList())
                    for (report in toReports(data.reports)) {
                        val state = ReportedQuestionState()
                        state.setReport(report)
                        state.setInteractive(true)
                        state.setAutoAdvance(true)
                        state.setLocked(true)
                        list.add(state)
                    }
                    _currentPage.value = if (data.next) page + 1 else -1
                    _items.value = list
                }
                // Published after the page and the items, so an observer of a success already
                // sees them.
                _resource.value = resource
            }
        }
    }

    /** The reports arrive as a JSON array that Gson has read into maps. */
    private fun toReports(reports: Any?): List<Report> {
        if (reports !is List<*>) return emptyList()
        val gson = Gson()
        return gson.fromJson<List<Report>>(gson.toJson(reports), ReportListTypeToken1().type) ?: emptyList()
    }
}
