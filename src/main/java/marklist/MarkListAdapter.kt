package marklist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.exam.ExamRangeListener
import app.home.QuestionPageAdapter
import listener.PageClickListener

/**
 * The pages (blocks of 50) of a category's marked questions: the page cards of QuestionPageAdapter,
 * with a tap handed to a PageClickListener. Long presses do nothing here.
 */
class MarkListAdapter(context: Context, marked: Int) : RecyclerView.Adapter<QuestionPageAdapter.PageViewHolder>() {
    private val pages = QuestionPageAdapter(context, marked)

    var selectable: Boolean = false

    fun setClickListener(clickListener: PageClickListener?) {
        pages.listener = object : ExamRangeListener {
            override fun onPageSelected(page: Int) {
                clickListener?.onPageClick(page)
            }

            override fun onSubsetRequested(page: Int) {}
        }
    }

    override fun getItemCount(): Int = pages.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionPageAdapter.PageViewHolder =
        pages.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: QuestionPageAdapter.PageViewHolder, position: Int) {
        pages.bindPage(holder, position)
    }
}
