/*
 * Pages a list of exams or exam results from the repository into one observable list for the
 * screen, optionally split by date header strings. updateState stores the ExamListState that picks
 * which query loadExams runs and whether headers are added. loadExams fetches the page held in
 * nextPageNumber, appends its items and advances the page, or sets it to -1 once a response
 * reports no next page. selectExamType and clearExams cancel the running load and reset paging, so
 * a newly selected type starts again from page 0. loadExamType separately fetches one exam type
 * and compares a CRC32 of its description with the value stored under its key.
 */
package app.dortevo.nav

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.utils.DateUtils
import com.melnovia.tanim.melnovia.utils.QuizUtils
import status.StatusUtils
import exam.repository.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.ApiService

class DorteVoListViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    /**
     * Status of the latest page request; loadExams reads it to skip a request while one is still
     * loading.
     */
    private val liveExamsResource: ConfigLiveData<Resource<DorteVoListResponse>> = ConfigLiveData()
    /**
     * Mixed list of DorteVo items and String date headers that the UI observes; it is null after
     * clearExams, and each page is appended to the same list instance.
     */
    private val liveExamsList = MutableLiveData<MutableList<Any>?>()

    /**
     * Next page to request, starting at 0; -1 means the last page has been loaded, and loadExams
     * does nothing until clearExams resets it.
     */
    private val nextPageNumber: ObservableInt = ObservableInt(0)
    private var hasMore = false
    /**
     * examCount and headerCount cache how many exams and headers the list holds, so
     * addExamsWithHeaders can tell when they no longer match the list size and recount.
     */
    private var headerCount = 0
    private var examCount = 0
    /**
     * Handle to the running page load so that clearExams can cancel it before the list is reset.
     */
    private var loadJob: Job? = null

    /**
     * Type filter passed to every exam and result query; it is 0 until selectExamType sets another
     * value.
     */
    @JvmField
    var selectedTypeId: ObservableInt = ObservableInt(0)
    val viewState: ObservableField<ExamListState?> = ObservableField()
    val messageState: ObservableField<Any?> = ObservableField()

    @JvmField
    var examType: DorteVoType? = null

    private val hasDescriptionLive: MutableLiveData<Boolean?> = MutableLiveData()
    private val typeChangedLive: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Get the date string for an exam, using result submit date in results mode (mode 2).
     */
    private fun formatExamDate(exam: DorteVo?): String {
        val state = viewState.get()

        // In mode 2 an exam with a result is dated by the result's submit time, reformatted to
        // yyyy-MM-dd; if formatting returns null the exam's own date is used, and an exam with no
        // date gives an empty string.
        if (state?.mode == 2 && exam!!.result != null) {
            val submitDate = DateUtils.formatDate(exam.result?.submitTime, "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd")
            if (submitDate != null) {
                return submitDate
            }
        }
        return exam?.date ?: ""
    }

    /**
     * Recounts from scratch, and any element that is not a DorteVo is counted as a header.
     */
    private fun countItems(list: List<*>) {
        examCount = 0
        headerCount = 0
        for (item in list) {
            if (item is DorteVo) {
                examCount++
            } else {
                headerCount++
            }
        }
    }

    /**
     * Add exams, inserting date section headers when the date changes.
     */
    private fun addExamsWithHeaders(list: List<DorteVo>?) {
        val currentList = liveExamsList.value ?: ArrayList()

        // An empty page adds nothing and leaves the LiveData untouched, while a null page still
        // republishes the current list below.
        if (list != null && list.isEmpty()) {
            return
        }

        // Recounts when the cached counts no longer add up to the list size, e.g. after clearExams
        // left the LiveData null and a fresh empty list was started here.
        if (examCount + headerCount != currentList.size) {
            countItems(currentList)
        }

        // Starting from the last shown date means a page that continues the same day adds no
        // repeated header.
        var lastDate = if (currentList.isNotEmpty()) {
            // Headers are only ever appended together with the exam after them, so the last item
            // is always a DorteVo.
            formatExamDate(currentList[currentList.size - 1] as DorteVo)
        } else {
            ""
        }

        if (list != null) {
            for (i in list.indices) {
                // A header goes before an exam whenever its date differs from the previous one;
                // dates A, A, B become header A, exam, exam, header B, exam, which is two headers
                // and three exams.
                if (lastDate != formatExamDate(list[i])) {
                    lastDate = formatExamDate(list[i])
                    currentList.add(lastDate)
                    currentList.add(list[i])
                    examCount++
                    headerCount++
                } else {
                    currentList.add(list[i])
                    examCount++
                }
            }
        }

        // Assigning the same list instance again republishes it, so observers see the appended
        // items.
        liveExamsList.value = currentList
    }

    /**
     * Add exams without headers.
     */
    private fun addExamsPlain(list: List<DorteVo>?) {
        // Used in mode 3, where the page is appended as it is and examCount and headerCount are
        // left unchanged.
        val currentList = liveExamsList.value ?: ArrayList()
        if (list != null) {
            currentList.addAll(list)
        }
        liveExamsList.value = currentList
    }

    fun clearExams() {
        // Cancels any load in flight, drops the list and status, and rewinds paging to page 0; the
        // counters stay as they are and are corrected by the size check in addExamsWithHeaders.
        loadJob?.cancel()
        liveExamsResource.value = null
        liveExamsList.value = null
        nextPageNumber.set(0)
    }

    /**
     * Load exams from the API based on current view state.
     * Mode 2 lists results; mode 3 shows exams without date headers.
     */
    fun loadExams() {
        val state = viewState.get()

        if (nextPageNumber.get() == -1) {
            return
        }

        val resource = liveExamsResource.value
        // Skips the call while the last status is loading, so repeated calls cannot start two
        // requests for the same page.
        if (resource?.status?.let { StatusUtils.isLoading(it) } == true) {
            return
        }

        // Without a state from updateState nothing is requested and the status stays as it was.
        if (state != null) {
            liveExamsResource.value = Resource.loading()
            loadJob = viewModelScope.launch {
                // A state with an exam type lists exams of that type; without one, modes other
                // than 2 list exams with no type id, and mode 2 requests results for the current
                // page and selected type.
                val flow: Flow<Resource<DorteVoListResponse>> = if (state.examType != null) {
                    dataRepository.getExams(
                        state.examType?.id, nextPageNumber.get(),
                        state.page, state.pageSize, state.archivedTab,
                        state.participationTab, selectedTypeId.get(), null
                    )
                } else if (state.mode != 2) {
                    dataRepository.getExams(
                        null, nextPageNumber.get(),
                        state.page, state.pageSize, state.archivedTab,
                        state.participationTab, selectedTypeId.get(), null
                    )
                } else {
                    dataRepository.getExamResults(nextPageNumber.get(), selectedTypeId.get())
                }

                // Every emitted response is published to liveExamsResource, but items are added
                // and the page moves only for a success with data; page 0 with next set moves the
                // counter to 1, and a page without next sets it to -1.
                flow.collect { response: Resource<DorteVoListResponse> ->
                    if (StatusUtils.isSuccess(response.status) && response.data != null) {
                        if (response.data!!.next) {
                            nextPageNumber.set(nextPageNumber.get() + 1)
                        } else {
                            nextPageNumber.set(-1)
                        }

                        if (state.mode == 3) {
                            addExamsPlain(response.data!!.liveExams)
                        } else {
                            addExamsWithHeaders(response.data!!.liveExams)
                        }
                    }

                    liveExamsResource.value = response
                }
            }
        }
    }

    /**
     * Fetch the exam type details and check whether its description changed.
     */
    fun loadExamType(typeId: Int) {
        try {
            viewModelScope.launch {
                // On success the type is stored and pushed to messageState with an explicit
                // notifyChange, so observers fire even when an equal object is set again;
                // hasDescription is true only for a non-empty description.
                dataRepository.getExamType(typeId).collect { response: Resource<ExamTypeResponse> ->
                    if (response.data != null && response.data!!.isSuccess) {
                        examType = response.data!!.dorteVoType
                        messageState.set(examType)
                        messageState.notifyChange()

                        hasDescriptionLive.value = if (examType != null)
                            examType!!.description?.isNotEmpty()
                        else
                            null

                        // The CRC32 of the description is compared with the value stored under
                        // ExamType_ plus the type id; when they differ, typeChanged becomes true
                        // and the new hash is saved.
                        val newHash = QuizUtils.crc32Hex(examType?.description)
                        val oldHash = dataManager.translate("ExamType_" + examType?.id)

                        if (newHash != oldHash) {
                            typeChangedLive.value = true
                            dataManager.saveCredentials("ExamType_" + examType?.id, newHash)
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Read-only views over the private LiveData and paging state for the UI.
     */
    val resourceLive: LiveData<Resource<DorteVoListResponse>>
        get() = liveExamsResource

    val examList: LiveData<MutableList<Any>?>
        get() = liveExamsList

    val pageState: ObservableInt
        get() = nextPageNumber

    val typeChanged: LiveData<Boolean?>
        get() = typeChangedLive

    val hasDescription: LiveData<Boolean?>
        get() = hasDescriptionLive

    fun selectExamType(typeId: Int) {
        // Selecting the type already selected does nothing; a new type clears the list and loads
        // its first page.
        if (typeId != selectedTypeId.get()) {
            clearExams()
            selectedTypeId.set(typeId)
            loadExams()
        }
    }

    fun updateState(state: ExamListState?) {
        viewState.set(state)

        // The type is fetched only while none is loaded yet, so later state updates do not fetch
        // it again.
        if (state?.examType != null && examType == null) {
            loadExamType(state.examType!!.id!!)
        }

        if (state != null) {
            // hasMore is false for flagged states; without an exam type it depends only on the
            // mode and is false in mode 2.
            hasMore = !state.isFlagged
            if (state.examType == null) {
                hasMore = state.mode != 2
            }
        }
    }
}
