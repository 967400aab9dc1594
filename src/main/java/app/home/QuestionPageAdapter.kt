/*
 * Shows a topic's questions as pages of 50, one row per page, optionally in reverse order. Each
 * row shows its question range and, when progressEnabled is set, a read percentage and a progress
 * bar based on pageCounts. Every page after the first is shown as locked unless packageActivated
 * is true. A progress bar animates only the first time its page is bound after pageCounts is
 * assigned. Clicks and long clicks pass the page index, not the adapter position, to the listener.
 */
package app.home

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressCardBinding
import app.exam.ExamRangeListener
import app.util.Logger
import app.nav.ColorIds
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.utils.QuizUtils
import kotlin.math.floor

/**
 * Adapter for paginated questions (pages of 50)
 */
class QuestionPageAdapter(
    private val context: Context,
    private val totalQuestions: Int
) : RecyclerView.Adapter<QuestionPageAdapter.PageViewHolder>() {

    /**
     * Changing the direction remaps every row to a different page, so the whole list is rebound.
     */
    var isReversed: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // For progress display
    var progressEnabled: Boolean = false

    /**
     * Assigning a list also resets the animation flags to one false entry per page, so every page
     * animates again with the new counts.
     */
    var pageCounts: MutableList<Int>? = null
        set(value) {
            field = value
            value?.let {
                animatedFlags = mutableListOf()
                for (i in it.indices) {
                    animatedFlags?.add(false)
                }
            }
            notifyDataSetChanged()
        }

    private var animatedFlags: MutableList<Boolean>? = null
    private var selectedPosition = -1

    var listener: ExamRangeListener? = null

    var packageActivated: Boolean = false

    override fun getItemCount(): Int {
        // This rounds up: 120 questions give 2 full pages plus 1 partial page, so 3 rows; 0
        // questions give no rows.
        val pageCount = totalQuestions / 50
        return if (totalQuestions % 50 != 0) pageCount + 1 else pageCount
    }

    fun bindPage(holder: PageViewHolder, position: Int) {
        var pos = position
        if (isReversed) {
            // Reversal maps the row to a page index; with 3 rows, row 0 shows page 2.
            pos = 0 + (itemCount - 1) - pos
        }

        val start = pos * 50 + 1
        // The last page is cut off at totalQuestions; with 120 questions, page 2 covers 101 to
        // 120.
        val end = minOf((pos + 1) * 50, totalQuestions)

        // Set title
        holder.binding.titleText.text = QuizUtils.toBanglaDigits(
            String.format("পেজ %s", pos + 1)
        )

        // Set caption
        holder.binding.captionText.text = QuizUtils.toBanglaDigits(
            String.format("%s - %s তম প্রশ্ন", start, end)
        )

        // Set progress if enabled
        if (progressEnabled) {
            // A page with no entry, or a null pageCounts list, counts as zero questions read.
            val readCount = if (pageCounts != null && pageCounts!!.size > pos) {
                pageCounts?.get(pos) ?: 0
            } else 0

            val pageSize = end - start + 1
            // For example, 7 read out of a 20-question page gives floor(35.0), which is 35; values
            // above 100 are capped at 100.
            val progress = minOf(
                floor((readCount.toDouble() / pageSize.toDouble()) * 100.0 * 1.0),
                100.0
            ).toInt()

            Logger.debug("isPackageActivated %s %s", packageActivated, pos)

            // A locked page hides its numbers behind "--" but still shows its page size.
            if (!packageActivated && pos != 0) {
                holder.binding.bodyText.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperH))
                holder.binding.bodyText.text = QuizUtils.toBanglaDigits(
                    String.format("(%s%%) %s/%s", "--", "--", pageSize)
                )
            } else {
                holder.binding.bodyText.text = QuizUtils.toBanglaDigits(
                    String.format("(%s%%) %s/%s", progress, readCount, pageSize)
                )
                holder.binding.bodyText.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperG))
            }

            // Rows beyond the end of pageCounts hide the progress text, bar and icon.
            if (pageCounts != null && pos < pageCounts!!.size) {
                holder.binding.bodyText.visibility = View.VISIBLE
                holder.binding.progressIndicator.visibility = View.VISIBLE

                if (!packageActivated && pos != 0) {
                    holder.binding.leadingIcon.visibility = View.VISIBLE
                    holder.binding.progressIndicator.progress = 0
                    holder.binding.progressIndicator.trackColor = ContextCompat.getColor(context, ColorIds.colorUpperD)
                } else {
                    holder.binding.leadingIcon.visibility = View.GONE
                    holder.binding.progressIndicator.trackColor = ContextCompat.getColor(context, ColorIds.colorUpperC)

                    // Indexing is in range here because the flags list is sized from pageCounts
                    // and pos is already below its size.
                    val hasAnimated = animatedFlags?.get(pos) == true
                    if (hasAnimated) {
                        holder.binding.progressIndicator.progress = progress
                    } else {
                        animatedFlags?.set(pos, true)
                        ObjectAnimator.ofInt(holder.binding.progressIndicator, "progress", 0, progress)
                            .apply {
                                duration = 500
                                start()
                            }
                    }
                }
            } else {
                holder.binding.leadingIcon.visibility = View.GONE
                holder.binding.bodyText.visibility = View.GONE
                holder.binding.progressIndicator.visibility = View.GONE
            }
        } else {
            holder.binding.bodyText.visibility = View.GONE
            holder.binding.progressIndicator.visibility = View.GONE
        }

        // Set click listeners
        val finalPos = pos
        // finalPos is the page index after reversal, so listeners get the same page number
        // whatever the display order.
        holder.binding.root.setOnClickListener { onItemClick(finalPos, it) }
        holder.binding.root.setOnLongClickListener { onItemLongClick(finalPos, finalPos, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ProgressCardBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.progressCard,
            parent,
            false
        )
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        bindPage(holder, position)
    }

    private fun onItemClick(position: Int, view: View) {
        listener?.onPageSelected(position)
    }

    private fun onItemLongClick(position: Int, pageStart: Int, view: View): Boolean {
        // A long click is consumed only on an unlocked page while progress is shown; returning
        // false leaves the event unhandled.
        if (progressEnabled && (packageActivated || position == 0)) {
            listener?.onSubsetRequested(pageStart)
            return true
        }
        return false
    }

    class PageViewHolder(itemView: ProgressCardBinding) : RecyclerView.ViewHolder(itemView.root) {
        lateinit var binding: ProgressCardBinding

        init {
            binding = itemView
        }
    }
}
