/*
 * Loads lessons one page at a time from the repository and collects them into a single LiveData
 * list. fetchLessons returns at once while a request is still loading or after the last page.
 * Otherwise it publishes a loading resource and collects the repository flow. Each successful
 * response moves the page forward or marks paging as finished, appends its lessons and then
 * publishes the resource. reload repeats the fetch with the type id saved by setPageRequest.
 */
package app.lesson

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.dortevo.model.Lesson
import com.melnovia.tanim.melnovia.dortevo.model.LessonResponse
import com.melnovia.tanim.melnovia.managers.DataManager
import status.StatusUtils
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository

class LessonListViewModel(
    apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository
) : BaseViewModel(
    apiInterface, dataManager, dataRepository
) {
    private val lessonsLiveData = MutableLiveData<MutableList<Lesson?>?>()

    // -1 marks that no further pages are available
    private val page = ObservableInt(0)
    private val resourceLiveData = MutableLiveData<Resource<LessonResponse>?>()
    private val pageRequest = MutableLiveData<Int?>()
    /**
     * Grows the existing list in place and sets it again so observers are notified. An empty page
     * changes nothing, and the LiveData stays null if no lessons have arrived yet.
     */
    private fun appendLessons(lessons: List<Lesson?>) {
        var manyLessons = lessonsLiveData.value
        if (manyLessons == null) manyLessons = ArrayList()
        if (lessons.isEmpty()) return
        manyLessons.addAll(lessons)
        lessonsLiveData.value = manyLessons
    }

    fun getLessons(): LiveData<MutableList<Lesson?>?> {
        return lessonsLiveData
    }

    fun reload() {
        // Uses the id stored by setPageRequest, which is null if that was never called.
        fetchLessons(pageRequest.value)
    }

    fun getResourceLiveData(): LiveData<Resource<LessonResponse>?> {
        return resourceLiveData
    }

    fun getPage(): ObservableInt {
        return page
    }

    fun fetchLessons(typeId: Int?) {
        // Once the last page has been reached, every later call returns here, because nothing in
        // this class resets the page.
        if (page.get() == -1) return
        val current = resourceLiveData.value
        if (current != null) {
            val status = current.status
            // Calls made while a request is loading are dropped, so the same page is never
            // requested twice at once.
            if (status != null && StatusUtils.isLoading(status)) return
        }
        // Set before the coroutine starts, so a second call made right away already sees the
        // loading state.
        resourceLiveData.value = Resource.Companion.loading()
        viewModelScope.launch {
            dataRepository.getLessons(typeId, page.get())
                .collect { resource ->
                    if (StatusUtils.isSuccess(resource.status) && null != resource.data) {
                        val response = resource.data as LessonResponse
                        // Example: page 0 with next true becomes 1; with next false it becomes -1,
                        // which stops further fetches.
                        if (response.next) page.set(page.get() + 1) else page.set(-1)
                        val lessons = response.lessons
                        if (null != lessons) appendLessons(lessons)
                    }
                    // Every emitted resource, errors included, replaces the loading state, and
                    // this allows fetching again.
                    resourceLiveData.value = resource
                }
        }
    }

    fun setPageRequest(integer: Int?) {
        pageRequest.value = integer
    }
}
