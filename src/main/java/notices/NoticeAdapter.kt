/*
 * Shows a list of Notice items in a RecyclerView. The caller supplies the list and an optional
 * click listener. onCreateViewHolder inflates a NoticeBinding row from LayoutIds.NOTICE_ITEM, and
 * onBindViewHolder puts the notice at each position into that binding and sets a row click that
 * passes the notice to the listener. setNotices does not notify the adapter, so the caller must
 * ask for a refresh itself.
 */
package notices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoticeBinding
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.common.Notice
import callback.OnItemClickListener

class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {

    /**
     * getItemCount treats null the same as an empty list, giving zero rows.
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

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        notices?.get(position)

        holder.binding.setVariable(14, notices?.get(position))
        // Applies the new notice at once instead of on the next frame, so a recycled row does not
        // briefly show its previous notice.
        holder.binding.executePendingBindings()

        // The click lambda keeps the position from bind time, and onItemClick reads the current
        // list at that index when the row is tapped.
        holder.binding.root?.setOnClickListener { view ->
            onItemClick(
                this,
                position,
                view
            )
        }
    }

    /**
     * A click does nothing while the list or the listener is unset, so taps before setListener are
     * ignored.
     */
    private fun onItemClick(adapter: NoticeAdapter, position: Int, view: View) {

        if (adapter.notices != null) {
            val notice = adapter.notices!![position]

            if (notice != null) {
                if (adapter.listener != null) {
                    if (adapter.listener != null) adapter.listener!!.onItemClick(notice)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val noticeBinding: NoticeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.NOTICE_ITEM, parent, false
        )
        return NoticeViewHolder(noticeBinding)
    }

    class NoticeViewHolder(val binding: NoticeBinding) : RecyclerView.ViewHolder(binding.root)
}
