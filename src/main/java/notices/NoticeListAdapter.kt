/*
 * Shows Notice items in a RecyclerView using the BaseNoticeBinding row inflated from
 * LayoutIds.BASE_NOTICE_ITEM. The caller supplies the list and an optional listener.
 * onBindViewHolder writes the notice at each position into the row's binding and sets a click
 * handler that reads that index from the list again and passes the notice on. Swapping the list
 * through setNotices does not notify the adapter, so the caller must refresh it.
 */
package notices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseNoticeBinding
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.common.Notice
import callback.OnItemClickListener

class NoticeListAdapter: RecyclerView.Adapter<NoticeListAdapter.NoticeListViewHolder>() {

    /**
     * Null means no rows, and getItemCount returns 0 for it.
     */
    private var notices: List<Notice>? = null
    private var listener: OnItemClickListener<in Notice>? = null

    fun setNotices(notices: List<Notice>?) {
        this.notices = notices
    }

    fun setListener(listener: OnItemClickListener<in Notice>?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return if (notices == null) 0 else notices!!.size
    }

    override fun onBindViewHolder(holder: NoticeListViewHolder, position: Int) {
        notices?.get(position)

        holder.binding.setVariable(14, notices?.get(position))
        // Flushing the binding now keeps a recycled row from showing its old notice until the next
        // frame.
        holder.binding.executePendingBindings()

        // The captured position is the one from bind time, and the list is read again at that
        // index when the click happens.
        holder.binding.root?.setOnClickListener { view ->
            onItemClick(
                this,
                position,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeListViewHolder {
        val noticeBinding: BaseNoticeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.BASE_NOTICE_ITEM, parent, false
        )
        return NoticeListViewHolder(noticeBinding)
    }

    class NoticeListViewHolder(val binding: BaseNoticeBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Does nothing unless both the list and the listener are set, so early taps are dropped.
     */
    private fun onItemClick(adapter: NoticeListAdapter, position: Int, view: View) {

        if (adapter.notices != null) {
            val notice = adapter.notices!![position]

            if (notice != null) {
                if (adapter.listener != null) {
                    if (adapter.listener != null) adapter.listener!!.onItemClick(notice)
                }
            }
        }
    }
}
