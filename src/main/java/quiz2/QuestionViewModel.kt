/*
 * Holds the report dialog's state: it loads math symbols when it is created and exposes the report
 * results. The init block collects getMathUnicode into unicodeResponseState and, on success,
 * stores the symbols in DataManager's bookmarks, which the fragment reads as an initial fill.
 * submitReport puts a ReportRequest into reportRequest. The switchMap then turns each new request
 * into a fresh createReport source, so observers see the statuses of the latest submission.
 */
package quiz2

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.UnicodeResponse
import com.melnovia.tanim.melnovia.model.question.Choice
import com.melnovia.tanim.melnovia.model.question.Option
import com.melnovia.tanim.melnovia.model.report.ReportRequest
import com.melnovia.tanim.melnovia.model.report.ReportResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import status.StatusUtils
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService

class QuestionViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager,dataRepository) {


    private val reportRequest = MutableLiveData<ReportRequest>()
    /**
     * When a new request arrives, switchMap drops the source of the previous request.
     */
    private val reportResultsLiveData = reportRequest.switchMap {
        liveData {
            emitSource(dataRepository.createReport(it).asLiveData())
        }
    }

    private val unicodeResponseState = MutableLiveData<Resource<UnicodeResponse>>()

    init {

        // Fetches unless a successful response is already held.
        if(unicodeResponseState.value?.status?.let { StatusUtils.isSuccess(it) } != true) {
            viewModelScope.launch {
                dataRepository.getMathUnicode()
                    .collect {
                        // Every emission, including loading and error states, is passed to
                        // observers.
                        unicodeResponseState.value = it
                        if (StatusUtils.isSuccess(it.status)) {
                            dataManager.setBookmarks(it.data?.unicode)
                    }
                }
            }
        }

    }

    fun getReportResultsLiveData(): LiveData<Resource<ReportResponse>> {
        return reportResultsLiveData
    }

    fun getUnicodeResponseLiveData(): LiveData<Resource<UnicodeResponse>> {
        return unicodeResponseState
    }

    fun formatOptions(options: List<Option>?): MutableList<String> {

        val optionList: MutableList<String> = ArrayList()
        // options must not be null, because the !! throws otherwise. Options whose choice list is
        // null are skipped, so list positions can fall behind option indices.
        for (i in options!!.indices) {
            val option = options[i]
            val choiceList: List<Choice>? = option.choice

            if(choiceList==null)
                continue

            val stringBuilder = StringBuilder()
            for (j in choiceList.indices) {
                val choice = choiceList[j]
                // Only choices keyed "text" count, and several are joined with " + ". For example,
                // " 2 " and "3" become "2 + 3".
                if (choice.key=="text") {
                    if (TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(choice.value.trim { it <= ' ' })
                    } else {
                        stringBuilder.append(" + ").append(choice.value.trim { it <= ' ' })
                    }
                }
            }

            // An option with no text gets a label built from its index, followed by a closing
            // parenthesis.
            if (TextUtils.isEmpty(stringBuilder.toString().trim { it <= ' ' })) {
                stringBuilder.append(String.format("%s)", QuizUtils.toBanglaOptionLabel(i)))
            }

            optionList.add(stringBuilder.toString())
        }

        // Four fixed entries follow. The fragment treats the last one as the hidden placeholder
        // and the third-from-last as the entry that asks for a typed answer.
        optionList.add("বানান ভুল")
        optionList.add("সঠিক উত্তর নেই")
        optionList.add("পুরাতন প্রশ্ন")
        optionList.add("Correct Answer")

        return optionList

    }

    fun submitReport(questionId:Int,
                     correctAnswer: String?,
                     explanation:String?,
                     reference:String?) {

        val reportRequest = ReportRequest()

        reportRequest.questionId = questionId
        reportRequest.correct = correctAnswer
        reportRequest.explanation = explanation
        reportRequest.remarks = reference

        // Setting the value, which must happen on the main thread, makes the switchMap start a new
        // report.
        this.reportRequest.value = reportRequest

    }


}
