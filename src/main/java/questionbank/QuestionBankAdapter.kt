/*
 * Adapts a DorteVoListView's calls to a RecyclerView. showExamList replaces the rows,
 * setRefreshing adds or removes a trailing footer row, and showError only stores the listener that
 * exam rows call when tapped. Rows use the platform two-line and one-line list layouts, so their
 * views are found by android.R ids. Each change calls notifyDataSetChanged and redraws the whole
 * list.
 */
package questionbank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dortevo.listener.DorteVoItemClickListener
import app.dortevo.nav.DorteVoListView
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo

/**
 * The question bank's exam list: one row per exam (its title and exam type), opened through
 * onExamClick, plus a loading row at the end while more pages are coming.
 */
class QuestionBankAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DorteVoListView {

    private val items = ArrayList<DorteVo>()
    private var itemClickListener: DorteVoItemClickListener? = null
    private var showFooter = false
    private var mode = 0

    class ExamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun setEmptyState(mutableState: Boolean) {}

    override fun setPosition(position: Int) {
        mode = position
    }

    override fun setRefreshing(refreshing: Boolean) {
        showFooter = refreshing
        notifyDataSetChanged()
    }

    override fun showError(listener: DorteVoItemClickListener) {
        itemClickListener = listener
    }

    /** Only the exams are kept (date headers and other entries are left out). */
    override fun showExamList(examList: List<Any>?) {
        items.clear()
        examList?.filterIsInstance<DorteVo>()?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Any position past the last exam is the footer. For example, with 3 exams and the footer on,
     * getItemCount gives 4 and position 3 is the footer. With the footer off, no position reaches
     * items.size.
     */
    override fun getItemViewType(position: Int): Int = if (position >= items.size) TYPE_FOOTER else TYPE_EXAM

    override fun getItemCount(): Int = if (showFooter) items.size + 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_FOOTER) {
            // The footer is a one-line platform row whose text is never set.
            FooterViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
        } else {
            ExamViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows carry no data, so only exam rows are bound.
        if (holder !is ExamViewHolder) return
        val exam = items[position]
        holder.title.text = exam.title
        holder.detail.text = exam.examType?.title
        // The listener is read when the tap happens, so one set after binding still receives it;
        // with none set, the tap does nothing.
        holder.itemView.setOnClickListener { itemClickListener?.onExamClick(exam) }
    }

    companion object {
        private const val TYPE_EXAM = 0
        private const val TYPE_FOOTER = 1
    }
}
