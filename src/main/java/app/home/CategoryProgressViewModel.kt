/*
 * Loads how many questions have been read in each 50-question page of the current topic and
 * publishes them as a list through progress, one entry per page. The question total comes from the
 * topic's count or marked field, depending on the section's status. Each page's saved progress is
 * fetched by its page index, and a missing record counts as zero. updateProgress saves an answer
 * first and reloads afterwards, so the published list already includes that answer.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.progress.StatusChecks
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.category.Topic
import com.melnovia.tanim.melnovia.model.category.categoryType
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService

class CategoryProgressViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    var topic: Topic? = null
    var sectionId: Int? = null

    private val progressLiveData = MutableLiveData<ArrayList<Int>>()
    val progress: LiveData<ArrayList<Int>> = progressLiveData

    suspend fun loadReadCounts() {
        // An answered-status section uses the full question count; any other section, or a null
        // sectionId, uses only the marked questions.
        val count = if (sectionId?.let { StatusChecks.isStatusAnswered(it) } == true) {
            topic?.count ?: 0
        } else {
            topic?.marked ?: 0
        }

        if (topic?.id == null) return

        val readCounts = mutableListOf<Int>()
        var startIndex = 0

        // The loop runs while startIndex * 50 <= count, so it always runs at least once; for
        // example, count 100 gives startIndex 0, 1 and 2, which is three entries.
        while (startIndex * 50 <= count) {
            topic?.let { topic ->
                val type = topic.categoryType()
                val progress = dataRepository.loadSavedProgress(
                    topic.id, startIndex, type
                ) as CategoryProgress?
                // A null result adds a zero placeholder, so later entries keep their index.
                progress?.let {
                    readCounts.add(it.questionRead)
                } ?: readCounts.add(0)
            }
            startIndex++
        }

        // Setting value directly needs the main thread; refresh and updateProgress call this from
        // viewModelScope, which runs on the main dispatcher.
        progressLiveData.value = ArrayList(readCounts)
    }

    fun refresh() {
        viewModelScope.launch {
            loadReadCounts()
        }
    }

    fun updateProgress(categoryId: Int, topicId: Int?, status: Int, reset: Boolean) {
        viewModelScope.launch {
            dataRepository.saveAnswer(categoryId, topicId, status, reset)
            loadReadCounts()
        }
    }
}
