/*
 * Adapts a list of DorteVoType items into RecyclerView cards that show a title and a status line
 * with the running count and a date, and it reports taps to a listener. submitList replaces the
 * backing list and redraws everything. getItemViewType chooses which holder onCreateViewHolder
 * builds, and onBindViewHolder casts the item at each position to the type that matches that
 * holder. The listener may be set before or after binding, because each click looks it up when it
 * fires.
 */
package com.melnovia.tanim.melnovia.previousquestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.utils.DateUtils
import com.melnovia.tanim.melnovia.utils.QuizUtils
import app.header.HeaderViewHolder
import app.databinding.ItemStatusBaseBinding
import app.nav.LayoutIds
import app.nav.ResourceIds
import java.util.Locale

/**
 * Binds DorteVoType cards. The header branch expects a String item at that position.
 */
class ExamTypeAdapter(
    private val context: Context,
    private val cacheEnabled: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first submitList call, so getItemCount reports 0 and nothing is bound before
     * data arrives.
     */
    private var items: MutableList<Any?>? = null

    private var listener: OnExamTypeClickListener? = null

    /**
     * Both maps are created only when cacheEnabled is true; otherwise they stay null.
     */
    private var primaryCache: MutableMap<Any?, Any?>? = null
    private var secondaryCache: MutableMap<Any?, Any?>? = null

    private val headerViewType = 0
    private val itemViewType = 1

    init {
        if (cacheEnabled) {
            primaryCache = HashMap()
            secondaryCache = HashMap()
        }
    }

    /**
     * Copies the given items into a fresh list instead of keeping the caller's list, so later
     * changes to that list are not seen. A null list leaves an empty one, and notifyDataSetChanged
     * then rebinds every visible row.
     */
    fun submitList(list: List<DorteVoType>?) {
        items = ArrayList()
        if (list != null) {
            items?.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnExamTypeClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        var size = 0
        val current = items
        if (current != null) {
            size = current.size
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ExamTypeViewHolder) {
            val item = items?.get(position) as DorteVoType
            // The listener field is read when the click happens, so a listener set after binding
            // still receives it; the lambda captures this row's item.
            viewHolder.clickTarget.setOnClickListener {
                this.listener?.onExamTypeSelected(item)
            }
            viewHolder.titleView.text = item.title
            // updatedAt is preferred and createdAt is the fallback; with neither, only the total
            // appears. A running count of 12 is shown in Bangla digits, and the date text is
            // reparsed from the yyyy-MM-dd hh:mm:ss form into day, short month and year in the
            // Bengali locale.
            viewHolder.statusView.text =
                if (item.updatedAt != null) {
                    String.format("সর্বমোট: %s, সর্বশেষ আপডেট: %s", QuizUtils.toBanglaDigits("" + item.running), DateUtils.formatDate(item.updatedAt, "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy", Locale("bn")))
                } else if (item.createdAt != null) {
                    String.format("সর্বমোট: %s, সর্বশেষ আপডেট: %s", QuizUtils.toBanglaDigits("" + item.running), DateUtils.formatDate(item.createdAt, "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy", Locale("bn")))
                } else {
                    String.format("সর্বমোট: %s", QuizUtils.toBanglaDigits("" + item.running))
                }
        } else {
            val holder = viewHolder as HeaderViewHolder
            // 17 is the data binding variable id for the header text
            holder.binding.setVariable(17, "Organized By - " + (items?.get(position) as String))
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == headerViewType) {
            val headerBinding: ItemStatusBaseBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.item_status_base,
                    parent,
                    false,
                )
            viewHolder = HeaderViewHolder(headerBinding)
        } else {
            val rootView: View =
                LayoutInflater.from(parent.context).inflate(
                    LayoutIds.item_exam_type_card,
                    parent,
                    false,
                )
            viewHolder = ExamTypeViewHolder(rootView)
        }
        return viewHolder
    }

    /**
     * Looks up the three views once per holder, so binding does not search the view tree on each
     * scroll.
     */
    class ExamTypeViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView: TextView
        val statusView: TextView
        val clickTarget: View

        init {
            titleView = rootView.findViewById(ResourceIds.examTitle)
            statusView = rootView.findViewById(ResourceIds.statusText)
            clickTarget = rootView.findViewById(ResourceIds.root)
        }
    }

    fun interface OnExamTypeClickListener {
        fun onExamTypeSelected(type: DorteVoType)
    }
}
