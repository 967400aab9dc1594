/*
 * Shows reported questions in a RecyclerView, with an optional load-more footer after the data
 * rows. Each data row binds either a ReportView or a RecentUpdateView. Their toggle callbacks go
 * to performMenuAction, which starts a repository call and collects its flow with a result
 * handler. That handler changes the shared item, edits items and sends the change notices back
 * here. Their other callback passes the item on to menuListener.
 */
package app.report.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.nav.LayoutIds
import app.nav.ResourceIds

import app.progress.ReportedQuestionState

import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.report.updatedreport.RecentUpdateView
import com.melnovia.tanim.melnovia.report.userports.ReportView

import exam.repository.DataRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import com.melnovia.tanim.melnovia.data.mapper.Resource
import kotlinx.coroutines.launch

import network.ApiService

import listeners.ItemActionListener

class ReportListAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var manager: DataManager
    lateinit var dataRepository: ApiService
    /**
     * While null, both mark and remove actions do nothing, because their calls and collects are
     * null-safe.
     */
    var markQuestionRepository: DataRepository? = null
    /**
     * Stays null until the first addItems, so there are zero rows. RemoveResultHandler also
     * removes entries from it.
     */
    var items: MutableList<ReportedQuestionState>? = null
    /**
     * View type codes: onCreateViewHolder inflates the report layout for 1, the recent-update
     * layout for 2 and the footer for any other value.
     */
    private val itemType = 1
    private val recentItemType = 2
    private var loadMoreType = 0
    /**
     * When true, getItemCount reports one extra position past the data for the footer.
     */
    var showLoadMore = false
    var menuListener: ItemActionListener? = null
    /**
     * getItemViewType returns this for every data row, so setting it to 2 switches all rows to the
     * recent-update layout.
     */
    var actionType = 1

    fun showToast(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }

    /**
     * Appends only the tail of the given list past the current size. With 3 stored items and a
     * list of 5, it adds the entries at indexes 3 and 4 and notifies an insert at 3 of count 2.
     * The given list must be at least as long as the stored one, or subList throws. A null list
     * appends nothing and notifies a zero-length range.
     */
    fun addItems(items: List<ReportedQuestionState>?) {
        if (this.items == null) {
            this.items = ArrayList()
        }
        // items was just made non-null, so this is always the current size.
        val position = if (this.items != null) this.items!!.size else 0
        // Only the part of the given list past the current size is appended
        val newItems = items?.subList(position, items.size)
        if (newItems != null) {
            this.items!!.addAll(newItems)
        }
        if (this.items != null) {
            notifyItemRangeInserted(position, this.items!!.size - position)
        }
    }


    private fun performMenuAction(position: Int, item: ReportedQuestionState) {
        // Exam type of the question; computed but not used
        val category = when {
            item.question.chapter != null -> ExamType.chapter
            item.question.subCategory != null -> ExamType.subcategory
            else -> ExamType.category
        }

        // The main dispatcher lets the handlers show toasts and notify the adapter directly.
        // Nothing in this class cancels this new scope.
        val scope = CoroutineScope(Dispatchers.Main)

        if (item.isFlagged) {
            // Flagged questions get their mark removed
            scope.launch {
                // The cast lets the flow be collected by a handler typed for Resource<*>. The
                // question id must be non-null here.
                val result = markQuestionRepository?.removeMarkedQuestion(
                    item.question.id!!,
                    item.question.category,
                    item.question.subCategory,
                    item.question.chapter,
                    null
                ) as Flow<Resource<*>>?

                result?.collect(
                    RemoveResultHandler(
                        item,
                        this@ReportListAdapter,
                        position
                    )
                )
            }
        } else {
            // Unflagged questions get marked for review
            scope.launch {
                val result = markQuestionRepository?.markForReview(
                    item.question.id!!,
                    item.question.category,
                    item.question.subCategory,
                    item.question.chapter
                )

                // position is the one the row's view stored at bind time and passed back through
                // its callback.
                result?.collect(
                    MarkReviewResultHandler(
                        item,
                        this@ReportListAdapter,
                        position
                    )
                )
            }
        }
    }

    private fun ignoreClick(v: View) {
    }

    override fun getItemCount(): Int {
        // No list means no rows, and then no footer either.
        items ?: return 0
        return if (showLoadMore)
            items!!.size + 1
        else
            items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position past the data is the footer, and only while showLoadMore is set. When
        // items is null, the count is 0, so this is not reached.
        if (showLoadMore && position >= items!!.size) {
            return loadMoreType
        }
        return actionType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type of the inflated content view decides which listener interface the row gets.
        if (holder is ItemViewHolder) {
            val item = items!![position]
            val view = holder.view
            if (view is ReportView) {
                val reportView = view
                reportView.setViewManager(item)
                reportView.position = position
                reportView.setOnClickMenuListener(object : ReportView.ReportMenuListener {
                    override fun onMarkForReview(position: Int, viewManager: ReportedQuestionState) {
                        performMenuAction(position, viewManager)
                    }

                    override fun onReport(position: Int, viewManager: ReportedQuestionState) {
                        // The adapter must have been built with an Activity context, or this cast
                        // throws. Taps while the activity is finishing are dropped.
                        if (!(context as Activity).isFinishing) {
                            if (menuListener != null) {
                                menuListener!!.onItemAction(viewManager)
                            }
                        }
                    }
                })
            } else {
                // Any content view that is not a ReportView is assumed to be a RecentUpdateView.
                val recentView = view as RecentUpdateView
                recentView.setViewManager(item)
                recentView.position = position
                recentView.setOnClickMenuListener(object : RecentUpdateView.OnMenuClickListener {
                    override fun onToggleReview(
                        position: Int,
                        viewManager: ReportedQuestionState
                    ) {
                        performMenuAction(position, viewManager)
                    }

                    override fun onPrimaryAction(
                        position: Int,
                        viewManager: ReportedQuestionState
                    ) {
                        if (!(context as Activity).isFinishing) {
                            if (menuListener != null) {
                                menuListener!!.onItemAction(viewManager)
                            }

                        }
                    }
                })
            }

        } else {
            (holder as FooterViewHolder).actionButton
                .setOnClickListener { ignoreClick(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // For example, with actionType 2 and showLoadMore set, data rows inflate the recent-update
        // layout and the last position inflates the footer.
        if (viewType == itemType) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(
                    LayoutIds.reportItem, parent, false
                )
            return ItemViewHolder(itemView)
        } else if (viewType == recentItemType) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.recentUpdateItem, parent, false)
            return ItemViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.loadMoreItem, parent, false)
            holder = FooterViewHolder(itemView)
        }
        return holder
    }

    /**
     * Holds the content view found by id. Whether it is a ReportView or a RecentUpdateView depends
     * on which layout was inflated.
     */
    class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val view: View

        init {
            view = itemView.findViewById(ResourceIds.reportContent)

        }
    }

    /**
     * Looks up the footer's views once. Only the button is reachable from outside.
     */
    class FooterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val container: LinearLayout

        val actionButton: Button

        private val progressBar: ProgressBar


        init {
            container = itemView.findViewById(ResourceIds.loadMoreContainer)
            actionButton = itemView.findViewById(ResourceIds.loadMoreButton)
            progressBar = itemView.findViewById(ResourceIds.loadMoreProgress)
        }


    }

    /** The report screens set the row action listener through these. */
    fun setOnReportClickListener(listener: ItemActionListener?) {
        menuListener = listener
    }

    /**
     * Both setters write the same field, so the listener set last handles every row's action.
     */
    fun setOnQuestionClickListener(listener: ItemActionListener?) {
        menuListener = listener
    }
}
