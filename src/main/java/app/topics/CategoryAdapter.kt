/*
 * Binds a list of topics into RecyclerView cards, each showing either a count line or a progress
 * bar with a percentage, and keeps a set of selected topics. Callers configure it through setters,
 * then call setCategories to supply the data and reset the selection. setProgressList,
 * setCategories and clearSelection redraw the list; the other setters only store a flag that the
 * next bind reads. Taps and long presses go through onItemClicked and onItemLongClicked, which
 * either report one topic to the category listener or toggle it in selectedTopics and report the
 * whole list to the multiple-selection listener.
 */
package app.topics

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.renvalin.colorForIndex
import com.melnovia.tanim.melnovia.model.category.Topic
import com.melnovia.tanim.melnovia.utils.QuizUtils
import app.databinding.ProgressCardBinding2 as ProgressCardBinding
import listeners.ExamSelectionListener
import app.nav.ColorIds
import app.nav.DrawableIds
import app.nav.LayoutIds
import kotlin.math.floor
import kotlin.math.min

class CategoryAdapter(private val context: Context) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder?>() {
    private lateinit var topics: List<Topic>
    /**
     * Indexed by adapter position, not by topic; a row whose position is past its end is treated
     * as having no progress data.
     */
    private var progressList: MutableList<Int>? = null
    /**
     * Rebuilt by setProgressList to the same length as progressList. A true entry means that row's
     * bar has already animated, so later rebinds set the value directly.
     */
    private var animatedFlags: MutableList<Boolean>? = null // Track animations
    private var showProgress: Boolean = false
    private var allCategoriesEnabled: Boolean = false
    private var multiSelect: Boolean = false
    private var categorySelectedListener: ExamSelectionListener? = null
    private var multipleSelectionListener: ExamSelectionListener? = null
    // 0 shows the question count, 2 the marked question count
    private var displayMode: Int = -1
    /**
     * This same instance is returned by getSelectedTopics and passed to the multiple-selection
     * listener, so holders of it see later changes.
     */
    private val selectedTopics: MutableList<Topic> = ArrayList<Topic>()


    /**
     * Once any topic is selected, a tap toggles selection instead of opening the topic. Without a
     * category listener, taps do nothing at all, even in multi-select mode.
     */
    private fun onItemClicked(topic: Topic, position: Int, view: View) {
        if (categorySelectedListener == null) return
        if (selectedTopics.size > 0) {
            toggleSelection(topic, position)
        } else {
            categorySelectedListener!!.onSelected(topic)
        }
    }

    /**
     * An unlocked row in progress mode takes the long-press action first. Only when that does not
     * apply, and multi-select is on, does a long press start or extend a selection. Returning
     * false leaves the long press unconsumed.
     */
    private fun onItemLongClicked(position: Int, topic: Topic, view: View): Boolean {
        if (categorySelectedListener != null && showProgress && (allCategoriesEnabled || position == 0)) {
            categorySelectedListener?.onLongPressed(topic)
            return true
        } else if (categorySelectedListener != null && multiSelect) {
            toggleSelection(topic, position)
            return true
        }
        return false
    }

    private fun toggleSelection(topic: Topic, position: Int) {
        // In mode 2, a topic with a negative marked value cannot be selected; bind hides its value
        // line for the same condition.
        if (displayMode == 2 && topic.marked < 0) return
        // Membership is tested with Topic equality, so the selection survives rebinding as long as
        // equal topics are supplied.
        if (selectedTopics.contains(topic)) {
            selectedTopics.remove(topic)
        } else {
            selectedTopics.add(topic)
        }
        // Only this row is redrawn, which is enough to swap its check icon.
        notifyItemChanged(position)
        if (multipleSelectionListener != null) multipleSelectionListener!!.onSelected(
            selectedTopics
        )
    }


    fun clearSelection() {
        selectedTopics.clear()
        if (multipleSelectionListener != null) multipleSelectionListener!!.onSelected(
            selectedTopics
        )
        notifyDataSetChanged()
    }

    fun getSelectedTopics(): MutableList<Topic> {
        return selectedTopics
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val topic = topics[position]
        holder.binding.labelText.text = topic.name
        holder.binding.percentText.text = topic.sign
        holder.binding.infoLayout.setBackgroundResource(colorForIndex(position))
        if (!showProgress) {
            holder.binding.progressIndicator.visibility = View.GONE
            holder.binding.descriptionText.visibility = View.GONE

            if (displayMode == 0) {
                holder.binding.valueText.visibility = View.VISIBLE
                holder.binding.valueText
                    .setText(
                        QuizUtils.toBanglaDigits(
                            String.format(
                                "\u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09b8\u0982\u0996\u09cd\u09af\u09be\u0983 %s",
                                topic.count
                            )
                        )
                    )
            } else if (displayMode == 2 && topic.marked >= 0) {
                holder.binding.valueText.visibility = View.VISIBLE
                holder.binding.valueText
                    .setText(
                        QuizUtils
                            .toBanglaDigits(
                                String.format(
                                    "\u09ae\u09be\u09b0\u09cd\u0995\u09a1 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09b8\u0982\u0996\u09cd\u09af\u09be\u0983 %s",
                                    topic.marked
                                )
                            )
                    )
            } else {
                holder.binding.valueText.visibility = View.GONE
            }
        } else {
            // A missing or short progress list gives 0 for this row.
            val progress =
                if (progressList != null && position < progressList!!.size) progressList!![position] else 0
            // For example, progress 7 of count 20 gives 35.0, so 35. Progress 25 of 20 is capped
            // at 100. With a count of zero, progress 3 gives infinity, capped to 100, and progress
            // 0 gives NaN, which toInt turns into 0.
            val percent = floor(min((progress * 1.0 / (topic.count * 1.0) * 100), 100.0))
                .toInt()

            // Without allCategoriesEnabled, only the first row counts as unlocked. Locked rows
            // show dashes instead of their progress, keep the total count, and use the locked
            // colour.
            if (allCategoriesEnabled || position == 0) {
                holder.binding.descriptionText
                    .text = QuizUtils.toBanglaDigits(
                    String.format("(%s%%) %s/%s", percent, progress, topic.count)
                )
                holder.binding.descriptionText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.unlockedText
                    )
                )
            } else {
                holder.binding.descriptionText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.lockedText
                    )
                )
                holder.binding.descriptionText
                    .text = QuizUtils.toBanglaDigits(
                    String.format("(%s%%) %s/%s", "--", "--", topic.count)
                )
            }

            // The bar is shown only when this row has a progress entry, so animatedFlags is
            // indexed only where it has a matching entry.
            if (progressList != null && position < progressList!!.size) {
                holder.binding.descriptionText.visibility = View.VISIBLE
                holder.binding.progressIndicator.visibility = View.VISIBLE

                if (allCategoriesEnabled || position == 0) {
                    // Show progress
                    holder.binding.leftIcon.visibility = View.GONE
                    holder.binding.progressIndicator.trackColor =
                        ContextCompat.getColor(context, ColorIds.unlockedTrack)

                    // Animate only if it's the first time
                    if (animatedFlags!!.get(position)) {
                        holder.binding.progressIndicator.progress = percent
                    } else {
                        // The flag is set before the animation starts, so a rebind during the 500
                        // ms run sets the value directly and does not start a second animation.
                        animatedFlags!![position] = true
                        ObjectAnimator
                            .ofInt(
                                holder.binding.progressIndicator,
                                "progress",
                                *intArrayOf(0, percent)
                            )
                            .setDuration(500).start()
                    }
                } else {
                    // Hide progress
                    holder.binding.leftIcon.visibility = View.VISIBLE
                    // A locked row's bar is forced to zero, because a recycled view may still hold
                    // another row's value.
                    holder.binding.progressIndicator.progress = 0
                    holder.binding.progressIndicator.trackColor =
                        ContextCompat.getColor(context, ColorIds.lockedTrack)
                }
            } else {
                holder.binding.descriptionText.visibility = View.GONE
                holder.binding.progressIndicator.visibility = View.GONE
            }
        }

        // The icon is set in every branch because holders are reused and would otherwise keep a
        // previous row's check state.
        if (selectedTopics.size > 0 && selectedTopics.contains(topic)) {
            holder.binding.rightIcon.setImageResource(DrawableIds.checkedIcon)
        } else {
            holder.binding.rightIcon.setImageResource(DrawableIds.uncheckedIcon)
        }

        // The position is captured at bind time. Toggling relies on it staying valid until the row
        // is rebound.
        holder.binding.root
            .setOnClickListener { view: View ->
                onItemClicked(
                    topic,
                    position,
                    view
                )
            }
        holder.binding.root
            .setOnLongClickListener { view: View ->
                onItemLongClicked(
                    position,
                    topic,
                    view
                )
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is created for the itemCategory layout and not attached to the parent yet,
        // as RecyclerView attaches it itself.
        val binding = DataBindingUtil
            .inflate<ProgressCardBinding?>(
                LayoutInflater.from(parent.context),
                LayoutIds.itemCategory, parent, false
            )
        return ViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        // topics is lateinit, so setCategories must run before the adapter is laid out.
        return topics.size
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    fun setCategorySelectedListener(onCategorySelectedListener: ExamSelectionListener) {
        this.categorySelectedListener = onCategorySelectedListener
    }

    fun setMultipleSelectionListener(onMultipleSelectionListener: ExamSelectionListener) {
        this.multipleSelectionListener = onMultipleSelectionListener
    }

    fun setAllCategoriesEnabled(enabled: Boolean) {
        this.allCategoriesEnabled = enabled
    }

    /**
     * Passing null keeps the old animation flags, while a new list resets every bar to animate
     * once more.
     */
    fun setProgressList(progressList: MutableList<Int>?) {
        this.progressList = progressList
        if (progressList != null) {
            animatedFlags =
                ArrayList(
                )
            for (i in progressList.indices) {
                animatedFlags?.add(false)
            }
        }
        notifyDataSetChanged()
    }

    fun setShowProgress(showProgress: Boolean) {
        this.showProgress = showProgress
    }

    fun setCategories(categories: List<Topic>) {
        this.topics = categories
        // Replacing the data clears the selection, tells the multiple-selection listener, and
        // redraws all rows.
        clearSelection()
    }

    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    class ViewHolder(itemCategoryBinding: ProgressCardBinding) :
        RecyclerView.ViewHolder(itemCategoryBinding.root) {
        /**
         * Assigned once in init from the constructor argument and read on every bind.
         */
        lateinit var binding: ProgressCardBinding

        init {
            this.binding = itemCategoryBinding
        }
    }

    companion object {
        private val TAG: String? = CategoryAdapter::class.java.getCanonicalName()
    }
}
