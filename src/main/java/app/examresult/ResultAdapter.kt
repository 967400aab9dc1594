/*
 * Feeds a RecyclerView with exam result rows, plus an optional load-more row at the end. The
 * fragment passes the full accumulated result list to updateResults, which appends only the part
 * beyond what is already held. setHasMore decides whether one extra footer position is counted.
 * getItemViewType maps positions past the results to the footer type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills result rows and sends question taps to the
 * listener given to setClickListener.
 */
package app.examresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.R
import app.listener.ResultClickListener
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.utils.QuizUtils
import java.util.Locale
import kotlin.math.floor

/**
 * [RecyclerView.Adapter] that can display a [Result].
 */
class ResultAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes are 1 for result rows and 0 for the footer; onCreateViewHolder treats any
     * type other than resultType as the footer.
     */
    private val resultType = 1
    private var loadingType = 0
    /**
     * Stays null until the first updateResults call, and getItemCount reads a null list as zero
     * rows.
     */
    private var results: MutableList<Result>? = null
    private var hasMore = false
    private var clickListener: ResultClickListener? = null

    /**
     * Expects the caller's whole list each time, not a single page. An empty list clears
     * everything and a null list adds nothing. Example: with 10 rows held and a 15-item list
     * arriving, items 10 to 14 are appended and an insert of 5 items at position 10 is reported.
     */
    fun updateResults(result: List<Result>?) {
        if (results == null) {
            results = mutableListOf()
        }
        val lastIndex = results!!.size
        if (result != null && result.isEmpty()) {
            // an empty list resets the shown results
            results!!.clear()
            notifyDataSetChanged()
            return
        } else if (result != null) {
            val subList = result.subList(lastIndex, result.size)
            results!!.addAll(subList)
        }
        // For a null argument this reports an insert of zero items.
        notifyItemRangeInserted(lastIndex, (results?.size ?: 0) - lastIndex)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setClickListener(listener: ResultClickListener) {
        clickListener = listener
    }

    /**
     * With 8 results and hasMore true this returns 9, and position 8 is the footer.
     */
    override fun getItemCount(): Int {
        var initial = results?.size ?: 0
        if (hasMore) {
            initial += 1
        }
        return initial
    }

    override fun getItemViewType(position: Int): Int {
        if (hasMore && position >= results!!.size) return loadingType
        return resultType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ResultViewHolder) {
            val result = results!![position]
            with(holder) {
                // The ratio is truncated to Int for the progress bar.
                progressBar.progress = result.ratio.toInt()
                topicText.text = result.topic
                totalText.text =
                    String.format(Locale.getDefault(), "%d", result.totalMark)
                correctText.text =
                    String.format(Locale.getDefault(), "%d", result.correct)
                wrongText.text = String.format(Locale.getDefault(), "%d", result.wrong)
                // An odd wrong count shows the mark with one decimal. Otherwise the mark is
                // floored and printed with %s, so a mark of 12.75 shows as "12.0".
                markText.text = if (result.wrong!! % 2 == 1) {
                    String.format(Locale.getDefault(), "%.1f", result.mark)
                } else {
                    String.format(
                        Locale.getDefault(),
                        "%s",
                        floor(result.mark!!.toFloat().toDouble())
                    )
                }
                val value = QuizUtils.getGradeText(result.ratio)
                val mark = QuizUtils.getScoreLevel(result.ratio)
                with(ratioText) {
                    // ratioText is set to GONE here, so the grade text and the level colour are
                    // filled in but not displayed.
                    visibility = View.GONE
                    text = String.format("%s", value)
                    setTextColor(this@ResultAdapter.context.resources.getColor(mark))
                }
                if (result.isHaveQuestion) {
                    questionView.visibility = View.VISIBLE
                } else {
                    questionView.visibility = View.GONE
                }
                // The listener is read at click time, so one set after binding still gets the tap;
                // with none set, the tap is ignored.
                questionView.setOnClickListener {
                    clickListener?.onResultClick(result)
                }
            }
        } else {
            with(holder as LoadMoreViewHolder) {
                // Taps on the footer button do nothing; further pages are requested by the
                // fragment's scroll listener instead.
                button.setOnClickListener(NoOpClickListener())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == resultType) {
            ResultViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_quiz_result, parent, false)
            )
        } else {
            LoadMoreViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_load_more, parent, false)
            )
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    class ResultViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val labelText: TextView = itemView.findViewById(R.id.labelText)
        val topicText: TextView = itemView.findViewById(R.id.topicText)
        val totalText: TextView = itemView.findViewById(R.id.totalText)
        val correctText: TextView = itemView.findViewById(R.id.correctText)
        val wrongText: TextView = itemView.findViewById(R.id.wrongText)
        val ratioText: TextView = itemView.findViewById(R.id.ratioText)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val markText: TextView = itemView.findViewById(R.id.markText)
        val questionView: View = itemView.findViewById(R.id.questionView)

    }

    class LoadMoreViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val container: LinearLayout = itemView.findViewById(R.id.container)
        val button: Button = itemView.findViewById(R.id.button)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.loadMoreProgressBar)
    }

    /**
     * Click listener whose onClick does nothing.
     */
    class NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
}
