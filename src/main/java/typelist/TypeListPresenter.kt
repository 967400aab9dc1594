package typelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.dortevo.model.CourseTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService
import status.StatusUtils

/**
 * The exam-type list (the exam tab's type list and the question bank's type list) and the
 * course-type row above it.
 */
class TypeListPresenter(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    private val examTypeList = MutableLiveData<Resource<ExamTypeListResponse>>()
    private val courseTypeList = MutableLiveData<Resource<CourseTypeResponse>>()

    /** The course type the list is filtered by; null lists the types of every course. */
    private var courseType: Int? = null

    val examTypes: LiveData<Resource<ExamTypeListResponse>>
        get() = examTypeList

    fun getDorteVoTypes(): LiveData<Resource<ExamTypeListResponse>> = examTypeList

    fun getCourseTypes(): LiveData<Resource<CourseTypeResponse>> = courseTypeList

    /**
     * Takes the course type the screen was opened with (-1 or null for all courses) and loads
     * the course-type row once.
     */
    fun onDownloadLaunchRequested(courseType: Int?) {
        this.courseType = courseType?.takeIf { it != -1 }
        if (courseTypeList.value == null) {
            courseTypeList.value = Resource.loading()
            viewModelScope.launch {
                dataRepository.getCourseTypes(null).collect {
                    courseTypeList.value = it
                }
            }
        }
    }

    /**
     * Loads the exam types of the course type, of the creator and in the state given (null
     * leaves a filter out). A call while a load runs is ignored.
     */
    fun loadExamTypes(creatorId: Int?, state: String?) {
        if (StatusUtils.isLoading(examTypeList.value?.status)) return
        examTypeList.value = Resource.loading()
        viewModelScope.launch {
            dataRepository.getDorteVoTypes(courseType, creatorId, state).collect {
                examTypeList.value = it
            }
        }
    }
}
