/*
 * Feeds a RecyclerView of exam questions from two lists: allItems holds every loaded QuestionState
 * and visibleItems holds what the filters leave, with both lists holding the same QuestionState
 * objects, so a flag set through one list is seen through the other. The bulk setters walk the
 * lists, change one flag on each question and redraw everything, while paging adds questions
 * through addQuestions. Binding connects each QuestionView back to the adapter: an answer can move
 * the page listener forward, and the review menu starts a repository Flow on the main thread. The
 * result callback of that Flow updates the flag, shows a toast and notifies the affected rows.
 * After the questions, the list can show one more row, either a footer or a loading row.
 */
package app.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.base.AppExecutors
import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.data.ScrollingMode
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.markquestion.MarkForReviewResponse
import com.melnovia.tanim.melnovia.model.markquestion.RemoveResponse
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import com.melnovia.tanim.melnovia.views.ui.QuestionView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listener.ItemActionListener
import listener.PageListener
import app.progress.QuestionState
import exam.repository.DataRepository
import app.nav.LayoutIds
import app.nav.ResourceIds

class QuestionAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows being shown; it may be the same list object as allItems until a filter replaces it
     * with a copy.
     */
    private var visibleItems: MutableList<QuestionState>? = null
    private var allItems: MutableList<QuestionState>? = null
    /**
     * Holds the last value applied by applyMarkToAll, so a repeated call with the same value does
     * nothing.
     */
    private var allMarked = false
    private var allChecked = false
    /**
     * Sent to the repository when a mark is removed, and used in the second argument of setIndex.
     */
    private var questionCount = 0
    private var hasMore = false
    private var clickListener: ItemActionListener? = null
    private var pageListener: PageListener? = null
    private var hasFooter = false
   private val isActive = true
    private var answersVisible = true
    @JvmField
    var manager: DataManager? = null
    @JvmField
    var repository: DataRepository? = null
    @JvmField
    var baseActivity: AppExecutors? = null
    private var pageSize = 10
    private var scrollingMode: ScrollingMode = ScrollingMode.Vertical

    // Unmarks a flagged question, otherwise marks it for review.
    private fun toggleMark(position: Int, question: QuestionState) {
        // A new main-thread scope on each call, so the result callbacks can change the lists and
        // notify the adapter directly.
        val scope = CoroutineScope(Dispatchers.Main)

        // The current flag picks the request: a flagged question is unmarked and any other is
        // marked, and the result callback then sets the flag.
        if (question.isFlagged) {
            scope.launch {
                // Without a repository nothing is sent and the flag stays as it is.
                val repo = repository ?: return@launch
                val id = question.question.id!!
                val flow = repo.removeMarkedQuestion(
                    id,
                    question.question.category,
                    question.question.subCategory,
                    question.question.chapter,
                    questionCount
                ) as Flow<Resource<RemoveResponse>>
                flow?.collect(RemoveMarkCallback(question, position))
            }
        } else {
            scope.launch {
                val repo = repository ?: return@launch
                val id = question.question.id!!
                val flow = repo.markForReview(id, question.question.category, question.question.subCategory, question.question.chapter)
                flow?.collect(MarkForReviewCallback(question, position))
            }
        }
    }

    // After a correct answer, scrolls to the next unanswered question (or the end of the list).
    private fun onAnswerChanged(questionViewManager: QuestionState, i: Int) {
        notifyItemChanged(i)
        if (pageListener != null) {
            // Called before any scrolling, for every answer change, whether the answer is right or
            // wrong.
            pageListener!!.onViewManagerReady(questionViewManager)
            // Looks at most two rows ahead. With five rows, answering row 1 scrolls to row 2 if
            // row 2 is unanswered, or to row 3 if row 2 is answered and row 3 is not. If both are
            // answered it stays. Answering row 4 makes n1 equal the size, so it scrolls to row 5,
            // the trailing row.
            if (questionViewManager.isAnswerCorrect) {
                val n1 = i + 1
                val skip1 = n1 < visibleItems!!.size && visibleItems!![n1].chosenOption.toInt() > 0
                if (skip1 || n1 > visibleItems!!.size) {
                    val n2 = i + 2
                    val skip2 = n2 >= visibleItems!!.size || visibleItems!![n2].chosenOption.toInt() > 0
                    if (!skip2) {
                        pageListener!!.scrollTo(n2)
                    }
                } else {
                    pageListener!!.scrollTo(n1)
                }
            }
        }
    }

    /**
     * Sets the skipped flag of each question to k, except that an answered question marked
     * incorrect is always set skipped, whatever k is.
     */
    private fun applyMarkToAll(k: Boolean, list: List<QuestionState>?) {
        list ?: return
        // Returns early when k matches the last value stored in allMarked.
        if (allMarked == k) {
            return
        }
        try {
            // Stored before the loop, so a later call with the same k returns early even if this
            // loop threw partway through.
            allMarked = k
            for (question in list) {
                if (question.isIncorrect && question.chosenOption > 0) {
                    question.setSkipped(true)
                } else {
                    question.setSkipped(k)
                }
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Rebuilds visibleItems from allItems using chosenOption: a value equal to optionCount counts
     * as correct, any other non-zero value as wrong, and zero as unanswered. With optionCount 4,
     * the choices 4, 2 and 0 go to Correct, Wrong and Unanswered. A null or other action leaves
     * the list as it is and skips the redraw.
     */
    fun applyFilter(action: FilterDataOption.QuestionFilterAction?) {
        val all = allItems ?: return
        when (action) {
            FilterDataOption.QuestionFilterAction.All -> {
                // A copy, so later removals in applyFilterWithCategories do not change allItems.
                visibleItems = all.toMutableList()
            }
            FilterDataOption.QuestionFilterAction.Correct -> {
                visibleItems = ArrayList()
                for (question in all) {
                    val d1 = question.chosenOption
                    if (d1 == question.optionCount) {
                        visibleItems?.add(question)
                    }
                }
            }
            FilterDataOption.QuestionFilterAction.Wrong -> {
                visibleItems = ArrayList()
                for (question in all) {
                    if (question.chosenOption != 0 && question.chosenOption != question.optionCount) {
                        visibleItems?.add(question)
                    }
                }
            }
            FilterDataOption.QuestionFilterAction.Unanswered -> {
                visibleItems = ArrayList()
                for (question in all) {
                    if (question.chosenOption == 0) {
                        visibleItems?.add(question)
                    }
                }
            }
            else -> return
        }
        notifyDataSetChanged()
    }

    /**
     * Filters by answer first, then drops each question whose category is found in list and is
     * disabled. A category that is not found keeps its questions.
     */
    fun applyFilterWithCategories(action: FilterDataOption.QuestionFilterAction?, list: List<Category>?) {
        applyFilter(action)
        list ?: return
        if (list.isNotEmpty()) {
            try {
                var count = 0
                for (category in list) {
                    if (!category.isEnable) {
                        count++
                    }
                }
                // A null action keeps the shown list, which may still be allItems itself.
                if (visibleItems === allItems) visibleItems = allItems?.toMutableList()
                val iterator = visibleItems?.iterator() ?: return
                // If every category is disabled nothing is removed: with three categories all off,
                // count is 3, which is not below 3, so the filtered list stays whole.
                if (count < list.size) {
                    while (iterator.hasNext()) {
                        val question = iterator.next()
                        // A question with a null category throws here; the empty catch ends the
                        // loop and keeps the rows removed so far.
                        val topic = CategoryUtils.findCategoryById(list, question.question.category!!)
                        if (topic != null && !topic.isEnable) {
                            iterator.remove()
                        }
                    }
                }
            } catch (e1: Exception) { }
        }
    }

    fun setAllMarked(z: Boolean) {
        // When allItems is set, this first call stores z in allMarked, so the second call returns
        // at once; the visible rows hold the same objects and already carry the new flag.
        applyMarkToAll(z, allItems)
        applyMarkToAll(z, visibleItems)
        notifyDataSetChanged()
    }

    fun setAnswersVisible(l1: Boolean) {
        val all = allItems ?: return
        // If the value is the same as before, nothing is walked and nothing is redrawn.
        if (answersVisible == l1) {
            return
        }
        answersVisible = l1
        for (question in all) {
            question.setNavigable(l1)
        }
        // The visible rows hold the same objects, so this repeats the same call on them.
        for (question in visibleItems!!) {
            question.setNavigable(l1)
        }
        notifyDataSetChanged()
    }

    fun setHasFooter(s: Boolean) {
        hasFooter = s
    }

    fun setAllBookmarked(z: Boolean) {
        val all = allItems ?: return
        try {
            for (question in all) {
                question.setLocked(z)
            }
            notifyDataSetChanged()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    fun setHasMore(n: Boolean) {
        hasMore = n
    }

    fun setClickListener(q: ItemActionListener?) {
        clickListener = q
    }

    fun setPageListener(r: PageListener?) {
        pageListener = r
    }

    fun setQuestionCount(count: Int) {
        questionCount = count
    }

    fun setQuestions(list: List<QuestionState>?) {
        // Takes the list only while allItems is null. Both fields then point at one list object,
        // so removing a row from either list removes it from both.
        if (allItems == null) {
            visibleItems = list as MutableList<QuestionState>?
            allItems = list as MutableList<QuestionState>?
            notifyDataSetChanged()
        }
    }

    fun addQuestions(newItems: MutableList<QuestionState>?) {
        // Treats newItems as the whole list so far and appends only the part past the current
        // visible size. With 20 rows shown and 30 passed, items 20 to 29 are added and rows 20 to
        // 29 are inserted.
        if (visibleItems != null && newItems != null && visibleItems!!.size < newItems.size) {
            val startIndex = visibleItems!!.size
            val addList = newItems.subList(startIndex, newItems.size)
            visibleItems?.addAll(addList)
            // When both fields are one list, adding again would put the new part in twice.
            if (allItems !== visibleItems) {
                allItems?.addAll(addList)
            }
            notifyItemRangeInserted(startIndex, addList.size)
        } else {
            // With no current list, no new list, or a new list no longer than the shown one,
            // newItems itself replaces both fields.
            visibleItems = newItems
            allItems = newItems
            notifyDataSetChanged()
        }
    }

    fun setAllAnswered(z: Boolean) {
        val all = allItems ?: return
        try {
            for (question in all) {
                question.setVisited(z)
            }
            notifyDataSetChanged()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    fun setAllChecked(k: Boolean) {
        val all = allItems ?: return
        try {
            allChecked = k
            for (question in all) {
                question.setAutoAdvance(k)
            }
            notifyDataSetChanged()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    fun showToast(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }

    override fun getItemCount(): Int {
        val size = visibleItems?.size ?: return 0
        // A footer always adds one row. Without a footer, a loading row is added only when there
        // is more than one question: 0 questions give 0 rows, 1 gives 1 and 5 give 6. With a
        // footer, 0 questions give 1 row.
        if (hasFooter) {
            return size + 1
        }
        return if (size > 1) size + 1 else size
    }

    /**
     * Type 0 is a question, 1 the footer and 3 the loading row. Only the last position is ever
     * non-question, and without a footer a list of one row is always a question.
     */
    override fun getItemViewType(position: Int): Int {
        if (!hasFooter && itemCount <= 1) return 0
        if (hasFooter && position >= itemCount - 1) return 1
        if (position >= itemCount - 1) return 3
        return 0
    }

    private fun positionFor(i: Int): Int = i

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Footer and loading rows carry no data, so only question rows are bound.
        when (getItemViewType(i)) {
            0 -> {
                val i1 = positionFor(i)
                val holder = viewHolder as QuestionViewHolder
                val question = visibleItems!![i1]
                holder.getQuestionView().setIndex(i1, questionCount * 50)
                holder.getQuestionView().setViewManager(question)
                // The listeners are set again on every bind, so a recycled view reports to the
                // question it now shows, not to the one it showed before.
                holder.getQuestionView().setOnAnswerChangeListener { position -> onAnswerChanged(question, position) }
                pageListener?.onPositionChanged(i1)
                holder.getQuestionView().setOnClickMenuListener(object : QuestionView.OnClickMenuListener {
                    override fun onMarkReview(position: Int, viewManager: QuestionState) {
                        toggleMark(position, viewManager)
                    }

                    override fun onNote(position: Int, viewManager: QuestionState) {
                        // Passes the bound question, not the viewManager argument.
                        clickListener?.onNote(question)
                    }
                })
                // Runs after the question and all of its listeners are in place.
                holder.getQuestionView().restoreState()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(LayoutIds.questionItem, viewGroup, false)
                // In horizontal mode each question row fills the parent, so one question fills the
                // screen.
                if (scrollingMode == ScrollingMode.Horizontal) {
                    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                QuestionViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(LayoutIds.footerItem, viewGroup, false)
                FooterViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(LayoutIds.loadingItem, viewGroup, false)
                LoadingViewHolder(view)
            }
            else -> {
                // Any other view type falls back to a footer row.
                val view = LayoutInflater.from(viewGroup.context).inflate(LayoutIds.footerItem, viewGroup, false)
                FooterViewHolder(view)
            }
        }
    }

    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once for each holder instead of on every bind.
         */
        private val questionView: QuestionView = itemView.findViewById(ResourceIds.questionView)
        fun getQuestionView(): QuestionView = questionView
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Collects the result of the unmark request for one question, at the position the question had
     * when its menu was used.
     */
    inner class RemoveMarkCallback(private val question: QuestionState, private val position: Int) : FlowCollector<Resource<RemoveResponse>> {
        override suspend fun emit(value: Resource<RemoveResponse>) {
            handleRemoveResult(value)
        }

        suspend fun handleRemoveResult(resource: Resource<RemoveResponse>) {
            if (resource.status == Status.SUCCESS) {
                if (resource.data?.success == true) {
                    question.setFlagged(false)
                    showToast(resource.data!!.message)
                    // In a review-later list an unmarked question leaves both lists. remove works
                    // by object, so when both fields are one list the second call finds nothing.
                    if (question.isReviewLater) {
                        visibleItems!!.remove(question)
                        allItems!!.remove(question)
                        notifyItemRemoved(position)
                        // The rows after the removed one each move up one place; with position 2
                        // and six rows left, rows 2 to 5 are redrawn.
                        notifyItemRangeChanged(position, visibleItems!!.size - position)
                    } else {
                        notifyItemChanged(position)
                    }
                } else if (resource.data?.message != null) {
                    // When the response reports no success, its message is shown if there is one,
                    // and the flag is not changed.
                    showToast(resource.data!!.message)
                }
            } else {
                // A failed request carries a ResourceString message, which is formatted with the
                // adapter's context, so this step needs a non-null context.
                val message = (resource.message as ResourceString?)?.format(context!!)
                if (message != null) showToast(message)
            }
        }
    }

    inner class MarkForReviewCallback(private val question: QuestionState, private val position: Int) : FlowCollector<Resource<MarkForReviewResponse>> {
        override suspend fun emit(value: Resource<MarkForReviewResponse>) {
            handleMarkResult(value)
        }

        /**
         * Works like the unmark callback, except that a success sets the flag and redraws the row
         * without ever removing it.
         */
        suspend fun handleMarkResult(resource: Resource<MarkForReviewResponse>) {
            if (resource.status == Status.SUCCESS) {
                if (resource.data?.success == true) {
                    question.setFlagged(true)
                    showToast(resource.data!!.message)
                    notifyItemChanged(position)
                } else if (resource.data?.message != null) {
                    showToast(resource.data!!.message)
                }
            } else {
                val message = (resource.message as ResourceString?)?.format(context!!)
                if (message != null) showToast(message)
            }
        }
    }
}
