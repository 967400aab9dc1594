/*
 * Shows recent searches in a RecyclerView. Each row binds the entry's search text into an inflated
 * item layout. Taps on the text and on the left icon go to two separate listeners, and both
 * receive the RecentSearch itself, not its position.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding2
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.data.RecentSearch
import listeners.ExamSelectionListener

class RecentSearchAdapter : RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder>() {

    var onItemClickListener: ExamSelectionListener? = null

    var onDeleteClickListener: ExamSelectionListener? = null

    var items: MutableList<RecentSearch>? = null

    private fun dispatchItemClick(item: RecentSearch?, view: View) {
        onItemClickListener?.onSelected(item)
    }

    private fun dispatchDeleteClick(item: RecentSearch?, view: View) {
        onDeleteClickListener?.onSelected(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        return RecentSearchViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.ITEM_RECENT_SEARCH, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * A null list counts as zero rows, so the adapter can be attached before items are set.
     */
    override fun getItemCount() = if (items != null) items!!.size else 0

    class RecentSearchViewHolder(val binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root)

    fun bindItem(holder: RecentSearchViewHolder, position: Int) {
        val item = items?.get(position)
        // binding variable that holds the search text
        holder.binding.setVariable(17, item?.search)
        /**
         * The handlers capture the item at bind time, so a recycled holder gets fresh handlers on
         * every bind.
         */
        holder.binding.valueText?.setOnClickListener { view ->
            dispatchItemClick(
                item,
                view
            )
        }
        holder.binding.leftIcon?.setOnClickListener { view -> dispatchDeleteClick(item, view) }
        /**
         * Pushes the bound text onto the view now rather than at the next frame, so a reused row
         * doesn't briefly show the previous search.
         */
        holder.binding.executePendingBindings()
    }
}
