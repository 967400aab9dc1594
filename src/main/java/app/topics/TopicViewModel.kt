/*
 * Backs a topic screen by reading stored progress counts for the items under the selected `topic`,
 * or for the top-level items when none is selected. It also streams topic status and user quiz
 * levels from `dataRepository` into LiveData, and saves answers before recounting. It merges
 * incoming categories into the cached items and persists the changed ones on the IO dispatcher.
 * `topic` is shared state: `currentList` and `computeTopicType` both read it, so it must be set
 * before counts are loaded or answers submitted.
 */
package app.topics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.Chapter
import com.melnovia.tanim.melnovia.model.category.Subcategory
import com.melnovia.tanim.melnovia.model.category.Topic
import com.melnovia.tanim.melnovia.model.markquestion.MarkedCountResponse
import com.melnovia.tanim.melnovia.model.category.isCategory
import com.melnovia.tanim.melnovia.model.category.toCategory
import com.melnovia.tanim.melnovia.model.category.toSubCategory
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository

class TopicViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    var topics: List<Topic>? = null
    var topic: Topic? = null
    var page: Int = 0
    private val topicCounts = MutableLiveData<List<Int>>()
    val topicsData: LiveData<List<Int>>
        get() = topicCounts
    private val statusData = MutableLiveData<Resource<List<QuizLevel>>>()
    private var userResultsJob: Job? = null
    private val topicsStatus = ConfigLiveData<Resource<MarkedCountResponse>>()
    val statusLiveData: LiveData<Resource<MarkedCountResponse>>
        get() = topicsStatus

    /**
     * With no topic, this returns the top-level items from `dataManager`. A category yields its
     * subcategories and anything else yields its subcategory's chapters. It returns null when that
     * conversion fails.
     */
    private fun currentList(): List<Topic>? {
        @Suppress("UNCHECKED_CAST")
        val description = topic ?: return dataManager.getItems() as List<Topic>?
        return if (description.isCategory()) {
            description.toCategory()?.subcategories
        } else {
            description.toSubCategory()?.chapters
        }
    }

    // 0 = no topic selected, 1 = category, 2 = subcategory
    private fun computeTopicType(): Int {
        // This code is the third argument to both `loadStoredProgress` and `saveAnswer`, so reads
        // and writes use the type of the topic currently selected.
        val description = topic ?: return 0
        return if (description.isCategory()) {
            1
        } else {
            2
        }
    }

    private suspend fun loadQuestionCounts() {
        val list = currentList() ?: return
        val counts = arrayListOf<Int>()
        // Null results are skipped, so `counts` can be shorter than the list. For example, three
        // items whose second returns null give two counts, for the first and third items.
        list.forEach {
            (dataRepository.loadStoredProgress(it.id, null, computeTopicType()) as Int?)?.let { count ->
                counts.add(count)
            }
        }
        topicCounts.value = counts
    }

    fun loadTopics() {
        // This only blocks a call while the latest value is LOADING; once the flow emits anything
        // else, a new collection can start.
        if (topicsStatus.value?.status == Status.LOADING) {
            return
        }
        viewModelScope.launch {
            topicsStatus.value = Resource.loading()
            dataRepository.topicsFlow().collect {
                topicsStatus.value = it
            }
        }
    }

    fun loadUserResults() {
        if (statusData.value?.status == Status.LOADING) {
            return
        }
        // The cached levels' flow never ends, so a new load replaces the collection before it.
        userResultsJob?.cancel()
        userResultsJob = viewModelScope.launch {
            // Starting with success(null) means a missing user or user id leaves the status
            // non-loading with no data, instead of keeping an earlier value.
            statusData.value = Resource.success(null)
            dataManager.getUser()?.id?.let {
                statusData.value = Resource.loading()
                dataRepository.getUserResultsFlow(it.toInt()).collect { resource ->
                    @Suppress("UNCHECKED_CAST")
                    statusData.value = resource as Resource<List<QuizLevel>>
                }
                // A flow that ends without a value leaves no load in flight.
                if (statusData.value?.status == Status.LOADING) statusData.value = Resource.success(null)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            loadQuestionCounts()
        }
    }

    fun findQuizLevel(categoryId: Int): QuizLevel? {
        // Levels are matched by `category_id`, and the first match wins. Empty or missing data
        // starts a load and returns null, so callers have to ask again after results arrive.
        statusData.value?.data?.let {
            if (it.isNotEmpty()) {
                return it.find { qualificationLevel -> qualificationLevel.category_id == categoryId }
            }
        }
        loadUserResults()
        return null
    }

    fun submitAnswer(questionId: Int, isCorrect: Boolean) {
        viewModelScope.launch {
            // The answer is saved before the recount, so the refreshed counts include it.
            dataRepository.saveAnswer(questionId, null, computeTopicType(), isCorrect)
            loadQuestionCounts()
        }
    }

    fun syncTopics(topics: List<Category>?) {
        @Suppress("UNCHECKED_CAST")
        val changes = CategoryUtils.computeMarkedChanges(topics, dataManager.getItems() as List<Category>?)
        dataManager.setItems(changes?.first)
        viewModelScope.launch(Dispatchers.IO) {
            changes?.second?.forEach {
                // Only categories, subcategories and chapters are inserted, and other element
                // types are ignored.
                when (it) {
                    is Category -> dataManager.database.categoryDao.insertCategory(it)
                    is Subcategory -> dataManager.database.categoryDao.insertSubcategory(it)
                    is Chapter -> dataManager.database.categoryDao.insertChapter(it)
                }
            }
        }
    }
}
