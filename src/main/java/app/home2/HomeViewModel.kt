/*
 * Home screen view model that loads live exams, exam types, notices, user info and subjects
 * through the repository and exposes them as LiveData. Network results land in private
 * MutableLiveData fields exposed read-only, and a LOADING status on a field makes a new request
 * for it return early. refresh starts most loads when online, or otherwise posts a no-internet
 * message. reloadAll reloads only what is missing or stale according to the UpdateTimes
 * timestamps. The openPage methods emit a page index through navigationEvent only when
 * dataManager.items is non-empty, and otherwise post a toast.
 */
package app.home2

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.nav.StringRes
import com.melnovia.tanim.melnovia.base.AppExecutors
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.common.Notice
import com.melnovia.tanim.melnovia.data.UpdateTimes
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import status.StatusUtils
import exam.repository.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiService
import strings.IdStringResource
import strings.TextStringResource
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class HomeViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository,
    private val appExecutors: AppExecutors
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    /**
     * Holds the latest live exams state: loading, success carrying the list, or error carrying the
     * repository message.
     */
    private val liveExamsResource = MutableLiveData<Resource<Any>>()
    private val examTypeResource = MutableLiveData<Resource<Any>>()
    private val noticeResource = MutableLiveData<Resource<Any>>()

    /**
     * Receives page index 0, 1, 2 or 3 from the openPage methods for the screen to navigate on.
     */
    val navigationEvent = ConfigLiveData<Int>()

    /**
     * Registers the callback on the shared selection observable, so removeUserObserver must be
     * called with the same callback to unregister it.
     */
    fun addUserObserver(observable: Observable.OnPropertyChangedCallback) {
        dataManager.selectionObservable.addOnPropertyChangedCallback(observable)
    }

    fun removeUserObserver(observable: Observable.OnPropertyChangedCallback) {
        dataManager.selectionObservable.removeOnPropertyChangedCallback(observable)
    }

    /**
     * Read from the local database, separate from the network-backed resources above: the stored
     * banner notices (banner 1) and the other notices (banner 0), newest version first.
     */
    @Suppress("UNCHECKED_CAST")
    val featuredListing: LiveData<List<Notice>> = dataManager.database.noticeDao.getNoticeById(1) as LiveData<List<Notice>>
    @Suppress("UNCHECKED_CAST")
    val recentListing: LiveData<List<Notice>>   = dataManager.database.noticeDao.getNoticeById(0) as LiveData<List<Notice>>

    val liveExamsLiveData: LiveData<Resource<Any>>
        get() = liveExamsResource

    val examTypeLiveData: LiveData<Resource<Any>>
        get() = examTypeResource

    val noticeLiveData: LiveData<Resource<Any>>
        get() = noticeResource

    private fun loadLiveExams() {
        viewModelScope.launch {
            // bail if a request is already in flight
            if (liveExamsResource.value?.status == Status.LOADING) return@launch

            // only show loading when there is no data yet
            if (liveExamsResource.value == null ||
                (liveExamsResource.value?.data as List<*>?) == null) {
                // A reload that already has a list keeps showing it instead of switching back to
                // loading.
                liveExamsResource.value = Resource.loading()
            }
            dataRepository.getExams(
                null,
                0,
                1,
                0,
                0,
                0,
                0,
                "IMPORTANT"
            ).collect { result ->
                if (StatusUtils.isSuccess(result.status)) {
                    // A null response still yields success, with null data, rather than an error.
                    val dorteVoResponse = result.data as DorteVoListResponse?
                    liveExamsResource.value = Resource.success(dorteVoResponse?.liveExams)
                } else {
                    // Falls back to an empty text resource when the repository gives no message.
                    liveExamsResource.value = Resource.error(result.message ?: TextStringResource(""))
                }
            }
        }
    }


    fun loadSubjects() {
        viewModelScope.launch {
            // Logged-out users get no subject load at all.
            if (!dataManager.isLoggedIn) return@launch
            // The stored category tree (Room queries run off the main thread).
            val subjectListResponse = withContext(Dispatchers.IO) { dataRepository.loadCachedUser() }
            // The cast throws if the cached value is null or not a List.
            dataManager.setItems(subjectListResponse as List<*>)
        }
    }

    fun loadExamTypes() {
        // The timestamp is set before the in-flight check, so reloadAll's six-hour window counts
        // from this call even when the request is skipped.
        UpdateTimes.examTypeUpdateTime = System.currentTimeMillis()
        // skip while a request is in flight
        val status = examTypeResource.value?.status
        if (status != null && StatusUtils.isLoading(status))
            return

        // Loading is set only on the very first load. Later calls keep the previous resource
        // visible until the repository emits.
        if (examTypeResource.value == null)
            examTypeResource.value = Resource.loading()

        viewModelScope.launch {
            dataRepository.getCourseTypes(null).collect {
                // Each emitted resource, whatever its status, replaces the current value
                // unchanged.
                examTypeResource.value = it
            }
        }
    }

    fun refresh() {
        // When offline, nothing is requested and only the no-internet message is posted.
        if (ExternalLinks.isOnline()) {
            loadLiveExams()
            loadUserInfo()
            onDataLoaded()
            loadExamTypes()
            loadDorteVoTypes()
        } else
            errorMessage.value = IdStringResource(StringRes.noInternet)
    }

    fun onDataLoaded() {
        loadNotices()
    }

    fun loadNotices() {
        viewModelScope.launch {
            // The local time is captured to the second, with no zone, when the poll starts, not
            // when it finishes.
            val polledAt = LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

            dataRepository.getNotices(dataManager.deviceId).collect { result ->
                // store the poll time only on success
                if (StatusUtils.isSuccess(result.status)) {
                    // A failed poll leaves the previously stored time in place.
                    dataManager.setLastUpdated(polledAt)
                }
            }
        }
        if (UpdateTimes.noticeUpdateTime != 0L) {
            System.currentTimeMillis()
            UpdateTimes.initialValue
            UpdateTimes.initialValue
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            dataRepository.getUserInfo().collect {

            }
        }
    }

    fun onRefreshClicked() {
         refresh()
    }

    fun openPageZero() {
        // A null or empty item list shows the noItems toast instead of navigating. The other
        // openPage methods apply the same test.
        if (dataManager.items != null && !dataManager.items.isNullOrEmpty()) {
          navigationEvent.value = 0
        } else
            toastMessage.value = IdStringResource(StringRes.noItems)
    }

    fun openPageOne() {
        if (dataManager.items != null && dataManager.items!!.size > 0) {
            navigationEvent.value = 1
        } else
            toastMessage.value = IdStringResource(StringRes.noItems)
    }

    fun openPageTwo() {
        if (dataManager.items != null && !dataManager.items.isNullOrEmpty()) {
           navigationEvent.value = 2
        } else
            toastMessage.value = IdStringResource(StringRes.noItems)
    }

    fun openPageThree() {
        if (dataManager.items != null && !dataManager.items.isNullOrEmpty()) {
            navigationEvent.value = 3
        } else
            toastMessage.value = IdStringResource(StringRes.noItems)
    }

    /**
     * One hour is 3600000 ms. User info updated 61 minutes ago gives a difference of 3660000,
     * which exceeds the limit, so it reloads. A time of 0 means it was never set.
     */
    fun reloadAll() {
        // reload user info if none is loaded yet or it is more than an hour old
        if (dataManager.getUser() == null ||
            UpdateTimes.userInfoUpdateTime == 0L ||
            System.currentTimeMillis() - UpdateTimes.userInfoUpdateTime > 3600000L) {
            loadUserInfo()
        }

        // reload home exams
        loadLiveExams()

        // call onDataLoaded if no notices are loaded yet or the exam types are more than six hours old
        if (noticeLiveData.value == null ||
            UpdateTimes.examTypeUpdateTime == 0L ||
            System.currentTimeMillis() - UpdateTimes.examTypeUpdateTime > 21600000L) {
            // Six hours is 21600000 ms. An exam type time set 7 hours ago gives 25200000, which
            // triggers a reload. The notices test reads the exam type timestamp.
            onDataLoaded()
        }

        // reload exam types if none are loaded yet or they are more than six hours old
        if (examTypeLiveData.value == null ||
            UpdateTimes.examTypeUpdateTime == 0L ||
            System.currentTimeMillis() - UpdateTimes.examTypeUpdateTime > 21600000L) {
          // Only a null value counts as missing here. A stored error or empty result is kept until
          // the six-hour window passes.
          loadExamTypes()
        }

        // reload subjects
        loadSubjects()
    }

    /** The important live exam types shown on home (GET exam-types, cached as "IMPORTANT"). */
    val dorteVoTypes = MutableLiveData<Resource<ExamTypeListResponse>>()

    /**
     * Each emission replaces dorteVoTypes, with no in-flight check, so overlapping calls each
     * collect.
     */
    fun loadDorteVoTypes() {
        viewModelScope.launch {
            dataRepository.getDorteVoTypes(null, null, "IMPORTANT").collect { dorteVoTypes.value = it }
        }
    }
}
