/*
 * Handles each Resource from a remove-mark call. On SUCCESS with a successful response it unflags
 * the question, shows the message, and then either drops the row from the adapter's shared list or
 * redraws it. Any non-SUCCESS emission shows its formatted message if one exists, and a SUCCESS
 * with a failed response changes nothing.
 */
package app.report.adapter

import app.progress.ReportedQuestionState

import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.markquestion.RemoveResponse

import kotlinx.coroutines.flow.FlowCollector

class RemoveResultHandler(
    private val question: ReportedQuestionState,
    private val adapter: ReportListAdapter,
    private val position: Int
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value.status == Status.SUCCESS) {
            if ((value.data as RemoveResponse?)?.success == true) {
                question.isFlagged = false
                val msg = (value.data as RemoveResponse).message
                adapter.showToast(msg)
                // Review-later items leave the list, others are only redrawn
                if (question.isReviewLater) {
                    adapter.items!!.remove(question)
                    adapter.notifyItemRemoved(position)
                    // Later rows are rebound so their views store their new positions; removing
                    // position 1 from five rows leaves four and rebinds positions 1 to 3.
                    adapter.notifyItemRangeChanged(position, adapter.items!!.size - position)
                } else {
                    adapter.notifyItemChanged(position)
                }
            }
        } else {
            (value.message as ResourceString?)
                ?.format(adapter.context)
                ?.let { adapter.showToast(it) }
        }
    }
}
