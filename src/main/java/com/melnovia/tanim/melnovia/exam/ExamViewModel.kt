package com.melnovia.tanim.melnovia.exam

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiService
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.data.UpdateTimes
import com.melnovia.tanim.melnovia.data.database.QuestionAnswer
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.dortevo.model.ExamResult
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.dortevo.model.isFinished
import com.melnovia.tanim.melnovia.dortevo.model.isLive
import com.melnovia.tanim.melnovia.dortevo.model.isRunning
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import com.melnovia.tanim.melnovia.model.question.QuestionResponse
import com.melnovia.tanim.melnovia.model.result.PostResultRequest
import com.melnovia.tanim.melnovia.model.result.PostResultResponse
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.model.result.ResultBreakDown
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import helpers.ExamHelpers
import app.util.Logger
import app.progress.QuestionState
import exam.repository.DataRepository
import status.StatusUtils
import strings.TextStringResource
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the exam screen.
 *
 * Loads the questions of an exam or practice session, keeps the answers and the
 * countdown, and posts the result.
 */
class ExamViewModel constructor(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    // ── Timer ────────────────────────────────────────────────────────────────

    /** Timestamp of the last second-tick. */
    private val tickLive = MutableLiveData<Long>()

    val tick: LiveData<Long>
        get() = tickLive

    /** End timestamp (epoch ms) of the current exam session. -1 = not yet set. */
    val endTimeMillis = ObservableLong(-1L)

    /** Start timestamp (epoch ms) of the current exam session. -1 = not yet set. */
    private val startTimeMillis = ObservableLong(-1L)

    /** Set once the result is being submitted or the time is up; stops the tick loop. */
    val timerStoppedOf = ObservableBoolean(false)

    // ── Exam metadata ─────────────────────────────────────────────────────────

    /** Current exam/practice session metadata. Holds null until [setInfo] is called. */
    val examInfoLv = ObservableField<ExamInformation>()

    /** The set of questions currently loaded for this session. */
    private val questionItemsLive = MutableLiveData<List<QuestionState>>()

    val questionItems: LiveData<List<QuestionState>>
        get() = questionItemsLive

    /** Answers saved locally for this exam; re-applied to the loaded question list. */
    private var questions: List<QuestionAnswer>? = null

    /** Category list of the loaded questions. */
    val categoriesLv = ObservableField<List<Category>>()

    /** Raw API responses for the question-loading request. */
    private val questionResourceLive = ConfigLiveData<Resource<QuestionResponse>>()

    /** Live exam metadata. Null for practice/history sessions. */
    private val dorteVoLive = MutableLiveData<DorteVo>()

    /** Live exam type metadata. */
    private val dorteVoTypeLive = MutableLiveData<DorteVoType>()

    // ── Question navigation / UI state ───────────────────────────────────────

    /** Index passed on with the posted result. */
    private var pageIndex = 0

    /** Optional text passed on with the posted result. */
    private var searchQuery: String? = null

    /** True once the saved answers have been applied to the question list. */
    private var filtersApplied = false

    /** Current active [FilterDataOption.QuestionFilterAction]. */
    val filterActionLv = ObservableField(FilterDataOption.QuestionFilterAction.All)

    private val pageLive = ConfigLiveData<Int>()

    val pageEvent: LiveData<Int>
        get() = pageLive

    private val submitEnabledLive = ConfigLiveData<Boolean>()

    val submitEnabled: LiveData<Boolean>
        get() = submitEnabledLive

    private val enableSubmitLive = ConfigLiveData<Boolean>()

    val enableSubmit: LiveData<Boolean>
        get() = enableSubmitLive

    private val enableNextLive = ConfigLiveData<Boolean>()

    val enableNext: LiveData<Boolean>
        get() = enableNextLive

    private val actionEventLive = ConfigLiveData<Boolean>()

    val actionEvent: LiveData<Boolean>
        get() = actionEventLive

    // ── Result posting ────────────────────────────────────────────────────────

    /** True once the result has been successfully submitted to the backend. */
    private var resultSaved: Boolean = false

    private val postResultLive = MutableLiveData<Resource<PostResultResponse>>()

    val postResultOf: LiveData<Resource<PostResultResponse>>
        get() = postResultLive

    /** Reading progress of the current category; saved while answering. */
    var categoryProgress: CategoryProgress? = null

    // ── Navigation flags ──────────────────────────────────────────────────────

    /** True while the remaining-time warning is shown. */
    private val loadingLive = ConfigLiveData<Boolean>()

    val loadingState: LiveData<Boolean>
        get() = loadingLive

    /** Set when the screen should be closed. */
    private val exitEventLive = MutableLiveData<Boolean>()

    val exitEvent: LiveData<Boolean>
        get() = exitEventLive

    /** Set when the user should confirm leaving the exam. */
    private val confirmDialogLive = MutableLiveData<AlertDialogData>()

    val confirmDialog: LiveData<AlertDialogData>
        get() = confirmDialogLive

    /** Emitted when the answers should be opened in view-only mode. */
    private val viewOnlyExamLive = MutableLiveData<ExamInformation>()

    val viewOnlyExam: LiveData<ExamInformation>
        get() = viewOnlyExamLive

    /** Carries the [FilterDialogData] for the result filter panel. */
    private val resultLive = MutableLiveData<FilterDialogData>()

    val filterResult: LiveData<FilterDialogData>
        get() = resultLive

    private val reservedLive = MutableLiveData<Any>()

    /** Data for the submit confirmation dialog. */
    private val submitDialogLive = MutableLiveData<SubmitDialogData>()

    val submitDialog: LiveData<SubmitDialogData>
        get() = submitDialogLive

    val isPausedOf = ObservableBoolean()

    /** The remaining-time warning is shown within the last minute of the exam. */
    private val submitTimeout = 60_000L

    /** Per-topic breakdown (counts and marks) of the published result. */
    val scoreLive = MutableLiveData<List<ResultBreakDown>?>()

    /** The server-returned [ExamResult] used for the result view screen. */
    val examResultLive = MutableLiveData<ExamResult>()

    /** Tracks read status. Drives category progress counters. */
    val questionReadTracker = QuestionReadTracker()

    /** Toggles the paused state. */
    fun togglePause() {
        isPausedOf.set(!isPausedOf.get())
    }

    // ── Entry point ──────────────────────────────────────────────────────────

    init {
        // Ticks once a second until the result is saved or the timer is stopped.
        viewModelScope.launch {
            // The loop is started once, in init. After resultSaved or timerStoppedOf becomes true
            // it ends, and setting the flags back does not restart it. The coroutine is cancelled
            // with viewModelScope.
            while (!resultSaved && !timerStoppedOf.get()) {
                // The delay comes first, so the first tick arrives one second after construction.
                delay(1000L)
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                tickLive.value = System.currentTimeMillis()
            }
        }
    }

    /**
     * Calls [DataRepository.saveExamInfo] to store [ExamInformation] in the repository.
     * Used for live exams after the start/end time window is resolved.
     */
    private fun saveExamInfo(examInfo: ExamInformation) {
        viewModelScope.launch {
            dataRepository.saveExamInfo(examInfo)
        }
    }

    /**
     * Posts the user's answer for a single question.
     *
     * @param viewManager The [QuestionState] whose [question] field is sent.
     */
    private fun submitAnswer(viewManager: QuestionState) {
        val examInfo = examInfoLv.get()
        val isCategoryType = examInfo?.examType == ExamType.chapter ||
            examInfo?.examType == ExamType.subcategory ||
            examInfo?.examType == ExamType.category
        // The right-hand side is always false, so this branch is taken for every non-null session
        // whose isExam is false, and the chapter and category check does not change the outcome. A
        // null session falls to the else branch.
        if (examInfo != null && examInfo.isExam == (isCategoryType && false)) {
            // Practice session: track reading progress, then post the answer while under the limit.
            viewModelScope.launch {
                val id = viewManager.question.id
                if (id != null) {
                    questionReadTracker.markRead(id)
                }
                if (categoryProgress != null) {
                    dataRepository.saveCategoryProgress(categoryProgress!!)
                }
                // Answers stop being posted once the read count reaches the tracker's maximum.
                if (questionReadTracker.getReadCount() < questionReadTracker.getTotalQuestions()) {
                    val userId = dataManager.getUser()?.id
                    if (userId != null) {
                        dataRepository.postExamAnswer(viewManager.question, userId)
                    }
                }
            }
        } else {
            viewModelScope.launch {
                val userId = dataManager.getUser()?.id
                if (userId != null) {
                    dataRepository.postExamAnswer(viewManager.question, userId)
                }
            }
        }
    }

    /** Publishes the score and the exam result. */
    private fun publishResult(result: ExamResult?) {
        if (result != null) {
            val list = questionItems.value
            // The score is null when no question list is loaded.
            scoreLive.value = if (list != null) {
                ExamUtils.buildTopicBreakdown(
                    list,
                    result,
                    dataManager.getItems() as List<Category>?,
                    dorteVoLive.value?.unitMark,
                    dorteVoLive.value?.negativeMark
                )
            } else {
                null
            }
            examResultLive.value = result
        }
    }

    // ── Question loading pipeline ─────────────────────────────────────────────

    /**
     * Stores the locally saved answers and applies them to the current question list,
     * unless they were applied already.
     */
    private fun applyQuestions(applied: List<QuestionAnswer>) {
        questions = applied
        // The saved answers are applied at most once. Later calls only replace the stored list.
        if (filtersApplied) return
        val currentList = questionItemsLive.value
        // An empty answer list leaves the question list as it is and keeps filtersApplied false,
        // so a later non-empty list can still be applied.
        questionItemsLive.value = if (applied.size > 0) markAnsweredQuestions(currentList) else currentList
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // The stored category tree (Room queries run off the main thread).
            withContext(Dispatchers.IO) { dataRepository.loadCachedUser() }
        }
    }

    // ── Filtered result ───────────────────────────────────────────────────────

    /** Updates the filtered result panel from a [Result]. */
    private fun publishFilterResult(list: List<Category>?, result: Result?) {
        // Without categories nothing is shown. A null result leaves the panel unchanged.
        if (list == null) return
        if (result != null) {
            val total = result.total
            val correct = result.correct
            val wrong = result.wrong
            // Requires total, correct and wrong to be non-null. For example, total 100, correct 60
            // and wrong 25 give 15 unanswered.
            val unanswered = total!! - correct!! - wrong!!
            val action = filterActionLv.get()
            // A null filter action clears the panel.
            resultLive.value = if (action != null) {
                FilterDialogData(list, action, total, correct, wrong, unanswered)
            } else {
                null
            }
        }
    }

    /**
     * For each saved answer in [questions], sets the chosen option of the matching
     * question in [list].
     */
    private fun markAnsweredQuestions(list: List<QuestionState>?): List<QuestionState>? {
        if (list != null && list.size > 0) {
            val savedAnswers = questions
            if (savedAnswers != null) {
                if (savedAnswers.size > 0) {
                    // For each answer, only the first question with the same id is updated. When
                    // several answers share a question id, the later one wins. The cost is the
                    // number of answers times the number of questions.
                    for (answer in savedAnswers) {
                        for (item in list) {
                            if (item.question.id == answer.questionId) {
                                item.chosenOption = answer.correctAns ?: 0
                                break
                            }
                        }
                    }
                    // Set only when both the question list and the saved answers are non-empty.
                    filtersApplied = true
                }
            }
        }
        return list
    }

    // ── Navigation / pause ────────────────────────────────────────────────────

    /** Posts the answer of the question at [index]. */
    fun markQuestionAsRead(index: Int) {
        val list = questionItemsLive.value
        // Out-of-range indexes are ignored.
        if (list?.size != null && index >= 0 && list.size > index) {
            submitAnswer(list[index])
        }
    }

    // ── Exit ─────────────────────────────────────────────────────────────────

    /**
     * Called when the user taps the back/close button.
     * Shows a confirmation dialog if the exam is active and its result is not saved.
     */
    fun onExitPressed() {
        val postResult = postResultLive.value?.data
        val questionResponse = getQuestionResourceLive().value?.data

        if (questionResponse != null && (postResult == null || !postResult.success)) {
            // Requires setInfo to have been called.
            if (examInfoLv.get()!!.isExam) {
                val dorteVo = questionResponse.dorteVo
                // A running or finished exam of live type is not cancelled. With no questions
                // loaded the screen closes; otherwise the submit dialog is shown.
                if (dorteVo?.isRunning() == true || questionResponse.dorteVo?.isFinished() == true) {
                    if (questionResponse.dorteVoType?.isLive() == true) {
                        if (questionItems.value == null) {
                            exitEventLive.value = true
                            return
                        }
                        onSubmitTappedManually()
                        return
                    }
                }
                confirmDialogLive.value = AlertDialogData(null, "Are you sure to cancel?")
                return
            }
        }
        // Reached for practice sessions, when no questions were loaded, or once the result was
        // posted successfully.
        exitEventLive.value = true
    }

    /** Closes the screen once a result exists for an exam. */
    fun exitIfResultPosted() {
        if (postResultLive.value != null) {
            if (examInfoLv.get()?.isExam == true) {
                exitEventLive.value = true
            }
        }
    }

    /** Opens a view-only copy of the session when it is a practice session. */
    fun revealAnswers() {
        if (!examInfoLv.get()!!.isExam) {
            if (!examInfoLv.get()!!.isViewOnly) {
                // The flags are set on the value returned by clone, and that value is emitted. A
                // clone that is not an ExamInformation throws here.
                val e = examInfoLv.get()?.clone() as ExamInformation
                e.isExam = true
                e.isViewOnly = true
                viewOnlyExamLive.value = e
            }
        }
    }

    /** Builds the filter result panel data for the current session. */
    fun showFilterResult() {
        val data = getQuestionResourceLive().value?.data
        val postResult = postResultLive.value?.data
        // Nothing is shown when no categories are set.
        var list: List<Category> = categoriesLv.get() ?: return
        if (data == null) return
        // Categories are shown disabled in the result panel.
        if (CategoryUtils.hasItems(list)) {
            // ArrayList(list) copies only the list. The Category objects are the same instances
            // held in categoriesLv, so disabling them here disables them there as well.
            val copy = ArrayList(list)
            for (category in copy) {
                category.isEnable = false
            }
            list = copy
        }
        if (!examInfoLv.get()!!.isExam) {
            // A live exam's result takes precedence over the plain result.
            val examResult = if (data.dorteVo != null) data.dorteVo?.result else data.result
            if (examResult != null) {
                publishFilterResult(list, examResult)
                return
            }
            if (!examInfoLv.get()!!.isViewOnly) {
                // With no server result, the result is computed from the local answers.
                var result: Result? = null
                val items = questionItemsLive.value
                if (items != null) {
                    val dorteVo = questionResourceLive.value?.data?.dorteVo
                    result = ExamUtils.createExamResult(dorteVo, items, examInfoLv.get()!!)
                }
                publishFilterResult(list, result)
                return
            }
        } else if (postResult != null && examInfoLv.get()!!.isExam) {
            publishFilterResult(list, if (postResult.dorteVo != null) postResult.dorteVo?.result else postResult.result)
            return
        }
        // Without any result, the panel shows the total with zero counts.
        if (data.dorteVo != null) {
            val action = filterActionLv.get()
            val dorteVo = data.dorteVo
            resultLive.value = if (action != null && dorteVo != null) {
                FilterDialogData(list, action, dorteVo.total, 0, 0, 0)
            } else {
                null
            }
            return
        }
        val action = filterActionLv.get()
        resultLive.value = if (action != null) {
            FilterDialogData(list, action, examInfoLv.get()!!.total, 0, 0, 0)
        } else {
            null
        }
    }

    /** Unlocks the answer views once the result is posted; closes the screen for live exams. */
    fun onResultReceived() {
        val data = questionResourceLive.value?.data
        val response = postResultLive.value?.data
        if (data != null && response != null) {
            // For a live exam of live type, the screen closes instead of unlocking the answers.
            if (data.dorteVo?.isRunning() == true || data.dorteVo?.isFinished() == true) {
                if (data.dorteVoType?.isLive() == true) {
                    exitEventLive.value = true
                    return
                }
            }
            isPausedOf.set(true)
            submitEnabledLive.value = true
            enableSubmitLive.value = true
            enableNextLive.value = true
            actionEventLive.value = true
        }
    }

    /** Hides the remaining-time warning. */
    fun dismissLoading() {
        loadingLive.value = false
    }

    /** Publishes the posted result and refreshes dependent data. */
    fun onResultPosted(postResultResponse: PostResultResponse) {
        val data = questionResourceLive.value?.data
        val examInfo = examInfoLv.get()
        if (data != null && examInfo != null) {
            val dorteVo = postResultResponse.dorteVo
            // The type is used only when the question response carried a live exam.
            val dorteVoType = if (data.dorteVo != null) data.dorteVoType else null
            var result: ExamResult? = null
            if (dorteVo != null) {
                result = postResultResponse.dorteVo?.result
                result?.topic = dorteVo.title
                if ((dorteVo.isRunning() || dorteVo.isFinished()) && dorteVoType != null && dorteVoType.isLive()) {
                    // resultTime must be ISO-8601 local time text such as 21:00 or 21:00:30. Other
                    // text throws DateTimeParseException.
                    val time = LocalTime.parse(dorteVoType.resultTime)
                    ExamHelpers.scheduleResultReminder(time)
                }
            } else {
                result = postResultResponse.result
                // A response without a live exam must carry a result, otherwise this throws.
                result!!.topic = examInfo.title
            }
            dorteVoLive.value = dorteVo
            publishResult(result)
            loadCategories()
            UpdateTimes.resultUpdateTime = 0L
        }
    }

    /** Stores the chosen option of a running live exam locally, then posts the answer. */
    fun onAnswerSelected(questionViewManager: QuestionState) {
        val data = getQuestionResourceLive().value?.data
        if (examInfoLv.get() == null) return
        // Only a running live exam of live type stores the chosen option locally, and
        // loadQuestions reapplies those stored answers on reload. The answer is posted below for
        // every session.
        if (examInfoLv.get() != null && examInfoLv.get()!!.isExam) {
            if (examInfoLv.get()?.examType == ExamType.live && data != null) {
                if (data.dorteVo?.isRunning() == true) {
                    if (data.dorteVoType?.isLive() == true) {
                        viewModelScope.launch {
                            val answer = QuestionAnswer(
                                questionId = questionViewManager.question.id,
                                examId = examInfoLv.get()!!.examId,
                                correctAns = questionViewManager.chosenOption
                            )
                            dataRepository.saveQuestionAnswer(answer)
                        }
                    }
                }
            }
        }
        submitAnswer(questionViewManager)
    }

    // ── Post result ───────────────────────────────────────────────────────────

    /**
     * Submits the completed exam result to the backend.
     *
     * Skipped while a previous submission is still in progress.
     */
    fun submitResult(postResultRequest: PostResultRequest) {
        val status = postResultLive.value?.status
        // A submission still in progress is not repeated.
        if (status != null && StatusUtils.isInProgress(status)) {
            return
        }
        // The timer stops before the request starts, so the tick loop ends after its current
        // iteration.
        timerStoppedOf.set(true)
        viewModelScope.launch {
            // Loading is published before collecting, so onSubmitTappedManually ignores taps from
            // this point on.
            postResultLive.value = Resource.loading()
            val isLive = examInfoLv.get()?.examType == ExamType.live
            dataRepository.submitExamResult(postResultRequest, isLive).collect { resource ->
                postResultLive.value = resource
            }
        }
    }

    // ── Question fetch pipeline ──────────────────────────────────────────────

    /**
     * Loads the question set for this exam session.
     *
     * 1. Loads the answers saved locally for the exam.
     * 2. Fetches the questions from the repository and processes each successful response.
     * 3. Applies the saved answers to the loaded questions.
     */
    fun loadQuestions(examInformation: ExamInformation) {
        viewModelScope.launch {
            questionResourceLive.value = Resource.loading()
            // Saved answers are read before the fetch starts. A non-success local result leaves
            // any earlier answers in place.
            val localResource = dataRepository.loadExamQuestions(examInformation.examId)
            if (localResource.status == Status.SUCCESS) {
                val data = localResource.data
                if (data != null) {
                    questions = data
                }
            }
            dataRepository.fetchExamQuestions(
                examInformation.examId,
                examInformation.categoriesId ?: ArrayList<Int>(),
                examInformation.examType?.name,
                examInformation.examType?.ordinal,
                examInformation.total,
                examInformation.page,
                examInformation.isExam,
                examInformation.isFavourite
            ).collect { resource ->
                questionResourceLive.value = resource
                Logger.log("Fetch Question Answers")
                if (resource.status == Status.SUCCESS) {
                    val data = resource.data
                    if (data != null) {
                        processQuestions(data)
                    }
                } else if (resource.status == Status.ERROR) {
                    toastMessage.value = resource.message as ResourceString?
                }
            }
            // collect returns only when the fetch flow completes. Saved answers are therefore
            // applied after the last emission, once processQuestions has published the list.
            val savedAnswers = questions
            if (savedAnswers != null) {
                applyQuestions(savedAnswers)
            }
        }
    }

    // ── Filter ────────────────────────────────────────────────────────────────

    /** Updates the current filter action. */
    fun setFilterAction(action: FilterDataOption.QuestionFilterAction) {
        filterActionLv.set(action)
    }

    // ── Setters for external callers ──────────────────────────────────────────

    fun setCategories(categories: List<Category>) {
        categoriesLv.set(categories)
    }

    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
    }

    /**
     * Injects session metadata and starts loading the questions if none are loaded.
     */
    fun setInfo(examInfo: ExamInformation) {
        examInfoLv.set(examInfo)
        // The page is published only for practice sessions.
        if (examInfo.page != null && !examInfo.isExam) {
            pageLive.value = examInfo.page
        }
        // Questions are requested only on the first call. Later calls just replace the session
        // data.
        if (questionResourceLive.value == null) {
            loadQuestionsIfNeeded()
        }
    }

    fun setPageIndex(value: Int) {
        pageIndex = value
    }

    fun getQuestionResourceLive(): LiveData<Resource<QuestionResponse>> = questionResourceLive

    // ── Result processing ────────────────────────────────────────────────────

    /**
     * Validates the server's question response and, if it is usable, publishes the
     * questions and categories and — for exams — resolves the start/end time window.
     * For live exams the window is stored with the exam information.
     */
    fun processQuestions(questionResponse: QuestionResponse) {
        val examInfo = examInfoLv.get() ?: return
        // A failed response, or one without questions, only reloads categories.
        if (questionResponse.success && questionResponse.questions != null) {
            val processedList = ExamUtils.prepareQuestions(
                questionResponse.dorteVo,
                questionResponse.dorteVoType,
                questionResponse.result,
                questionResponse.questions,
                examInfo,
                dataManager.getItems() as List<Category>?
            )
            // A null prepared list clears the question list.
            questionItemsLive.value = processedList?.first
            if (processedList != null) {
                val categories = processedList.second
                if (categories != null) {
                    setCategories(categories)
                }
            }
            dorteVoLive.value = questionResponse.dorteVo
            dorteVoTypeLive.value = questionResponse.dorteVoType
            if (examInfo.isExam) {
                // The window is computed for every exam, but stored in the session only for a
                // running live exam whose type has a result time.
                val timeWindow = ExamUtils.computeTimeWindow(questionResponse.dorteVo, questionResponse.dorteVoType, examInfo)
                startTimeMillis.set(timeWindow.first)
                endTimeMillis.set(timeWindow.second)
                if (examInfo.examType == ExamType.live && examInfo.isExam) {
                    if (questionResponse.dorteVo?.isRunning() == true && questionResponse.dorteVoType != null) {
                        if (questionResponse.dorteVoType?.resultTime != null) {
                            // A stored time window is kept.
                            if (examInfo.endTime != -1L) return
                            examInfo.startTime = timeWindow.first
                            examInfo.endTime = timeWindow.second
                            examInfoLv.set(examInfo)
                            if (questionItems.value != null) {
                                if (questionItems.value?.size!! > 0) {
                                    // Saving returns early, so loadCategories is not called on
                                    // this path.
                                    saveExamInfo(examInfo)
                                    return
                                }
                            }
                        }
                    }
                }
                loadCategories()
            } else {
                loadCategories()
                if (examInfo.isViewOnly) {
                    val examResult = if (questionResponse.dorteVo != null) {
                        questionResponse.dorteVo?.result
                    } else {
                        questionResponse.result
                    }
                    publishResult(examResult)
                }
                viewModelScope.launch {
                    launch {
                        loadCategoryProgress(examInfo)
                    }
                }
            }
            return
        }
        loadCategories()
    }

    /** Loads the category progress of a practice session and the read state of its questions. */
    private suspend fun loadCategoryProgress(examInfo: ExamInformation) {
        // Only chapter, subcategory and category practice sessions load progress.
        if ((examInfo.examType != ExamType.category && examInfo.examType != ExamType.subcategory &&
                examInfo.examType != ExamType.chapter) || examInfo.isExam
        ) {
            return
        }
        val examType = examInfo.examType ?: return
        val ordinal = examType.ordinal
        // ordinal depends on the declaration order of ExamType. Reordering the enum changes this
        // value and the one sent with the question fetch.
        categoryProgress = dataRepository.loadSavedProgress(examInfo.examId, examInfo.page, ordinal - 1) as CategoryProgress?
        questionReadTracker.setCategoryProgress(categoryProgress)
        if (questionItemsLive.value != null) {
            // Questions without an id are still added as null, so ids keeps the same positions as
            // the question list.
            val ids = ArrayList<Int?>()
            for (item in questionItemsLive.value!!) {
                ids.add(item.question.id)
            }
            val readQuestions = dataRepository.saveQuestions(questionItemsLive.value!!.map { it.question })
            questionReadTracker.setQuestions(ids as List<Int>, readQuestions as List<Int>)
        }
    }

    // ── Timer ────────────────────────────────────────────────────────────────

    /**
     * Evaluates whether the exam time is up, or whether the remaining-time warning
     * should be shown.
     */
    fun checkTimer() {
        val dorteVoLv = questionResourceLive.value?.data
        val postResult = postResultLive.value?.data
        if (dorteVoLv != null && dorteVoLv.success && examInfoLv.get() != null) {
            if (examInfoLv.get()!!.isExam && (postResult == null || !postResult.success)) {
                val remaining = endTimeMillis.get() - System.currentTimeMillis()
                // endTimeMillis stays -1 until a time window is resolved, so the > 0 check keeps
                // an unset timer from counting as expired.
                if (endTimeMillis.get() > 0L && remaining <= 0L) {
                    // Time has fully expired — stop the timer and ask for the submission.
                    timerStoppedOf.set(true)
                    loadingLive.value = false
                    if (postResult != null && postResult.success) {
                        resultSaved = true
                        return
                    }
                    // While a load is shown, the submit dialog is not opened. timerStoppedOf is
                    // already set, so the tick loop still ends.
                    if (!isLoading.get()) {
                        onSubmitTappedManually()
                        resultSaved = true
                        return
                    }
                    return
                }
                if (endTimeMillis.get() > 0L && remaining <= submitTimeout) {
                    // Last minute: show the remaining-time warning.
                    if (postResult != null && postResult.success) {
                        loadingLive.value = false
                        return
                    }
                    try {
                        loadingLive.value = true
                        // Between 10 and 50 seconds left, the warning stays visible but no text is
                        // posted. Integer division truncates: 55_000 ms shows "55 seconds left!!",
                        // 30_000 ms shows nothing, and 7_400 ms shows "7 seconds left!!".
                        if (remaining <= 50_000L && remaining >= 10_000L) return
                        errorMessage.value = TextStringResource(String.format("%s seconds left!!", remaining / 1000))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
                return
            }
        }
        if (postResult == null || !postResult.success) {
            return
        }
        // Outside a running exam, resultSaved only becomes true after a successful post.
        resultSaved = true
    }

    /** Composes the [PostResultRequest] from the current answers and submits it. */
    fun submitResult() {
        val responseValue = questionResourceLive.value?.data
        val currentExamInfo = examInfoLv.get()
        val list = questionItems.value
        if (responseValue != null && currentExamInfo != null && list != null) {
            // Hides the last-minute warning before posting.
            loadingLive.value = false
            submitResult(
                ExamUtils.buildPostResultRequest(
                    responseValue.dorteVo,
                    list,
                    currentExamInfo,
                    endTimeMillis.get(),
                    searchQuery,
                    pageIndex
                )
            )
        }
    }

    // ── Manual submit ────────────────────────────────────────────────────────

    /** Publishes the data for the submit confirmation dialog. */
    fun onSubmitTappedManually() {
        if (postResultLive.value?.status == Status.LOADING) {
            return
        }
        val data = getQuestionResourceLive().value?.data
        if (questionItems.value != null && data != null) {
            val list = questionItems.value
            // A missing list counts as zero answered.
            val answered: Number = (if (list != null) ExamHelpers.countAnswered(list) else null) ?: 0
            // Clamped to 0 so that an expired or unset end time (-1) never gives a negative
            // remaining time.
            var remaining = endTimeMillis.get() - System.currentTimeMillis()
            if (remaining < 0L) {
                remaining = 0L
            }
            if (data.dorteVo != null && data.dorteVo?.isRunning() == true) {
                val dorteVo = data.dorteVo
                if (data.dorteVoType?.isLive() == true) {
                    if (dorteVo != null) {
                        // isRunning is always true here because the enclosing check required it.
                        // Other running live exams pass false.
                        submitDialogLive.value = SubmitDialogData(dorteVo.total, answered.toInt(), remaining, dorteVo.isRunning())
                        return
                    }
                    return
                }
                submitDialogLive.value = if (dorteVo != null) {
                    SubmitDialogData(dorteVo.total, answered.toInt(), remaining, false)
                } else {
                    null
                }
                return
            }
            val examInfo = examInfoLv.get()
            submitDialogLive.value = if (examInfo != null) {
                SubmitDialogData(examInfo.total, answered.toInt(), remaining, false)
            } else {
                null
            }
        }
    }

    /** Starts loading the questions when none are loaded yet. */
    fun loadQuestionsIfNeeded() {
        // Runs only while no question list has been published.
        if (questionItems.value == null) {
            val examInfo = examInfoLv.get()
            if (examInfo != null) {
                loadQuestions(examInfo)
            }
        }
    }

    // ── Menu actions ─────────────────────────────────────────────────────────

    /** Share and report requests, carried out by the screen (share sheet, mail to support). */
    val shareEvent = ConfigLiveData<String>()
    val reportEvent = ConfigLiveData<String>()

    /** Asks the screen to share this exam's title. */
    fun shareExam() {
        examInfoLv.get()?.title?.let { shareEvent.value = it }
    }

    /** Asks the screen to mail a report about this exam to support. */
    fun reportExam() {
        examInfoLv.get()?.title?.let { reportEvent.value = it }
    }

    /** Marks the exam as paused while the screen is in the background. */
    fun pauseExam() {
        isPausedOf.set(true)
    }
}
