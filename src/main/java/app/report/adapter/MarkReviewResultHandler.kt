/*
 * Handles each Resource from a mark-for-review call. On SUCCESS with a successful response it
 * flags the question, shows the server message and redraws the row; on SUCCESS with a failed
 * response it shows the formatted error message; it ignores other statuses.
 */
package app.report.adapter

import app.progress.ReportedQuestionState

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.markquestion.MarkForReviewResponse

import kotlinx.coroutines.flow.FlowCollector

class MarkReviewResultHandler(
    private val question: ReportedQuestionState,
    private val adapter: ReportListAdapter,
    private val position: Int
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value.status == Status.SUCCESS) {
            if ((value.data as MarkForReviewResponse?)?.success == true) {
                question.isFlagged = true
                val msg = (value.data as MarkForReviewResponse).message
                adapter.showToast(msg)
                adapter.notifyItemChanged(position)
            } else {
                // The error message must be present, since a null one throws here instead of
                // showing a toast.
                adapter.showToast((value.message as ResourceString?)?.format(adapter.context)!!)
            }
        }
    }
}
