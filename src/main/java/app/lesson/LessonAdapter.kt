/*
 * Shows lessons in a RecyclerView, with an optional loading row after the last lesson. setLessons
 * replaces the data and redraws the list. setHasFooter adds one extra position, which
 * getItemViewType maps to type 1, so onCreateViewHolder inflates the loading layout for it instead
 * of a lesson row. Binding fills in the title and the reformatted publish date, and sends clicks
 * to the listener given to setListener.
 */
package app.lesson

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.dortevo.model.Lesson
import listeners.ExamSelectionListener
import app.report.adapter.QuestionAdapter.LoadingViewHolder

class LessonAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero lessons in getItemCount and getItemViewType.
     */
    private var lessons: List<Lesson>? = null
    private var listener: ExamSelectionListener? = null
    /**
     * Changing this does not redraw anything by itself; the new count is used the next time the
     * adapter is notified.
     */
    private var hasFooter = false

    private fun handleItemClick(lesson: Lesson?, view: View) {
        // The safe call means clicks do nothing until a listener is set; the view argument is not
        // used.
        listener?.onItemSelected(lesson)
    }

    fun setLessons(lessons: List<Lesson>?) {
        this.lessons = lessons
        notifyDataSetChanged()
    }

    fun setListener(listener: ExamSelectionListener?) {
        this.listener = listener
    }

    fun setHasFooter(hasFooter: Boolean) {
        this.hasFooter = hasFooter
    }

    override fun getItemCount(): Int {
        // Example: 5 lessons with a footer give 6 positions, 0 to 4 for lessons and 5 for the
        // loading row.
        return (lessons?.size ?: 0) + if (hasFooter) 1 else 0
    }

    // View type 1 is the loading footer shown after the last lesson
    override fun getItemViewType(position: Int): Int {
        // With 5 lessons and a footer, position 5 satisfies 5 >= 5 and gets type 1; positions 0 to
        // 4 get type 0.
        return if (hasFooter && position >= (lessons?.size ?: 0)) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows are not bound, so only lesson rows reach the code below.
        if (viewHolder is LessonViewHolder) {
            val lesson = lessons?.get(position)
            viewHolder.itemView.setBackgroundResource(R.drawable.lesson_item_background)
            viewHolder.titleView.text = lesson?.title
            // A present date is converted from the yyyy-MM-dd pattern to dd MMM yyyy; a missing
            // date shows N/A.
            val publishData =
                if ((lesson?.publishDate != null)) "Publish Date: ${
                    com.melnovia.tanim.melnovia.utils.DateUtils.formatDate(
                        lesson!!.publishDate,
                        "yyyy-MM-dd",
                        "dd MMM yyyy"
                    )
                }"
                else "Publish Date: N/A"
            viewHolder.dateView.text = publishData
            viewHolder.dateView.setTextColor(ContextCompat.getColor(context, R.color.publish_date_color))
            // The lambda captures the lesson bound at this position, so a click reports that
            // lesson.
            viewHolder.clickableView.setOnClickListener { view -> handleItemClick(lesson, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.lesson_list_item, parent, false
            )
            LessonViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_loading, parent, false
            )
            LoadingViewHolder(itemView)
        }

    }

    /**
     * Views are looked up once per holder and reused when the holder is recycled.
     */
    class LessonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.lesson_title)
        val dateView: TextView = itemView.findViewById(R.id.publish_date)
        val clickableView: View = itemView.findViewById(R.id.clickable_view)
    }
}
