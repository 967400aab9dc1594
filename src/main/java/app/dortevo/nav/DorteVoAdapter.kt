/*
 * Binds a paged list of DorteVo entries and date header strings into RecyclerView rows, and turns
 * row and sheet button taps into calls on a DorteVoItemClickListener. Callers push state in
 * through the DorteVoListView methods: setPosition stores a mode that onBindViewHolder,
 * onPrimaryButtonClick and showOptionsSheet all read, showError stores the listener, showExamList
 * appends new items, and setRefreshing toggles the trailing loading row. getItemViewType picks one
 * of three holder kinds for each position, onCreateViewHolder inflates it, and onBindViewHolder
 * fills it. Each row's click lambdas capture the entry bound at that moment.
 */
package app.dortevo.nav

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.BR
import app.nav.ColorIds
import app.nav.DrawableIds
import app.nav.LayoutIds
import app.nav.StringRes

import app.databinding.ButtonBarBinding2
import app.databinding.DorteVoDetailBinding
import app.databinding.StatusBinding

import app.report.adapter.QuestionAdapter.LoadingViewHolder

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.dortevo.model.isArchived
import com.melnovia.tanim.melnovia.dortevo.model.isFinished
import com.melnovia.tanim.melnovia.dortevo.model.isRunning
import com.melnovia.tanim.melnovia.managers.ClockTicker
import com.melnovia.tanim.melnovia.utils.DateUtils
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.ui.ViewVisibility

import app.header.HeaderViewHolder
import app.dortevo.listener.DorteVoItemClickListener

import java.util.ArrayList
import java.util.Locale

/**
 * Shows one list that mixes date header strings with DorteVo rows, plus one extra loading row at
 * the end while showFooter is set.
 */
class DorteVoAdapter(private val context: Context, private val examManager: ClockTicker?, private val examType: DorteVoType?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DorteVoListView {
    /**
     * Stays null until the first showExamList or clear call. Holds DorteVo entries and header
     * strings in "yyyy-MM-dd" form.
     */
    private var items: MutableList<Any>? = null
    /**
     * Set only through setPosition. The branches below compare it against 1, 2 and 3, and any
     * other value falls into the else branches: the start button is disabled and the extra sheet
     * buttons are hidden.
     */
    private var mode = 0
    /**
     * Set through showError and null until then; taps guarded by ?. or a null check then do
     * nothing.
     */
    private var itemClickListener: DorteVoItemClickListener? = null
    /**
     * When true, getItemCount adds one row and getItemViewType reports LAYOUT_LOADING for the
     * position past the last item.
     */
    private var showFooter = false
    private var showEmptyState = false
    /**
     * Used only to format header dates in onBindViewHolder.
     */
    private var locale: Locale = Locale("bn")

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LAYOUT_EXAM -> {
                val binding = DataBindingUtil.inflate<DorteVoDetailBinding>(LayoutInflater.from(viewGroup.context), LayoutIds.live_exam_item_layout,  viewGroup, false )
                DorteVoViewHolder(binding!!)

            }

            LAYOUT_HEADER -> {
                val binding = DataBindingUtil.inflate<StatusBinding>(LayoutInflater.from(viewGroup.context), LayoutIds.header_layout,  viewGroup, false )
                HeaderViewHolder(binding)
            }

            else -> {
                // Any view type other than LAYOUT_EXAM and LAYOUT_HEADER gets the plain loading
                // layout, without data binding.
                LoadingViewHolder(LayoutInflater.from(viewGroup.context).inflate(LayoutIds.loading_layout, viewGroup, false))
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == LAYOUT_EXAM) {
            val holder = viewHolder as DorteVoViewHolder
            // The position is below the item count here, because only the footer position can lie
            // past it and that one is LAYOUT_LOADING.
            val exam = items?.get(position) as DorteVo

            // Fills a missing best score with 0 on the model object itself, so the value stays set
            // after this bind.
            if (exam.best == null) {
                exam.best = 0F
            }

            // Status text, colour and divider come from DorteVoStatus first; the result branch
            // further down may replace all three with the participated look.
            holder.binding.infoFourText.setText(DorteVoStatus.getStatusText(exam))
            holder.binding.infoFourText.setTextColor(context.getResources().getColor(DorteVoStatus.getStatusBadgeResId(exam)))
            holder.binding.dividerBottom.setBackgroundResource(DorteVoStatus.getStatusResId(exam))

            // Reset on every bind because holders are recycled; only the
            // running-or-finished-with-result branch turns the footer back on.
            holder.binding.footerText.setVisibility(View.GONE)
            holder.binding.footerText.setText("")

            // Listeners are set again on each bind so the lambda captures the entry now at this
            // position, not one from an earlier use of the holder.
            holder.binding.rowFourLayout.setOnClickListener { view -> notifyExamTypeClick(exam, this@DorteVoAdapter, view) }
            // Start button: in mode 2 it is enabled only before the entry runs or finishes, in
            // modes 1 and 3 it is always enabled, and in any other mode it is disabled. Only mode
            // 2 uses the participation label on the resume button.
            if (mode == 2) {
                holder.binding.startButton.setEnabled(!exam.isRunning() && !exam.isFinished())
                holder.binding.resumeButton.setText(StringRes.participation_button_text)
            } else if (mode == 1) {
                holder.binding.resumeButton.setText(StringRes.exam_details)
                holder.binding.startButton.setEnabled(true)
            } else {
                holder.binding.startButton.setEnabled(mode == 3)
                holder.binding.resumeButton.setText(StringRes.exam_details)
            }

            val type = exam.examType
            // The label shows only for a non-empty tag. A non-empty tagColor is parsed with
            // Color.parseColor and the text colour is picked by QuizUtils from that same hex;
            // otherwise the default tag colours apply.
            val enableLabel = !type?.tag.isNullOrEmpty()
            if (enableLabel) {
                ViewVisibility.show(holder.binding.labelFourText)
                holder.binding.labelFourText.setText(type?.tag)
                val tagColor = type?.tagColor
                if (!tagColor.isNullOrEmpty()) {
                    holder.binding.labelFourText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tagColor)))
                    holder.binding.labelFourText.setTextColor(ContextCompat.getColor(holder.binding.labelFourText.getContext(), QuizUtils.getTextColorForHex(tagColor)))
                } else {
                    holder.binding.labelFourText.setBackgroundTintList(ContextCompat.getColorStateList(holder.binding.labelFourText.getContext(), ColorIds.defaultTagBackground))
                    holder.binding.labelFourText.setTextColor(ContextCompat.getColor(holder.binding.labelFourText.getContext(), ColorIds.defaultTagText))
                }
            } else {
                ViewVisibility.hide(holder.binding.labelFourText)
            }

            // Suffix appended after the position text; it stays empty unless the late check below
            // adds to it.
            var info = ""

            if (!exam.isArchived() && (mode == 3 || mode == 2)) {
                if (exam.result != null) {
                    holder.binding.rowEightLayout.setVisibility(View.VISIBLE)
                } else {
                    holder.binding.rowEightLayout.setVisibility(View.GONE)
                }
            }

            if (exam.result != null) {
                holder.binding.rowEightLayout.setVisibility(View.VISIBLE)

                val late: Boolean
                // A non-null result.late of 0 sets late to true and adds nothing. Any other
                // non-null value, e.g. 1, sets it to false and adds " [Late]". A null late also
                // adds nothing.
                if (exam.result!!.late != null) {
                    late = exam.result!!.late == 0
                } else {
                    late = true
                }
                if (!late) {
                    info = " [Late]"
                }

                // Outside mode 3, a running entry shows its position row only for a position above
                // 0, so 0 or null hides it. Every other case shows the row with the position and
                // the suffix.
                if (exam.isRunning() && mode != 3) {
                    if (exam.position != null && exam.position!! > 0) {
                        holder.binding.rowSevenLayout.setVisibility(View.VISIBLE)
                        holder.binding.labelThreeText.setText(String.format("%s%s", exam.position, info))
                    } else {
                        holder.binding.rowSevenLayout.setVisibility(View.GONE)
                    }
                } else {
                    holder.binding.rowSevenLayout.setVisibility(View.VISIBLE)
                    holder.binding.labelThreeText.setText(String.format("%s %s", exam.position, info))
                }

                // With a result, a running or finished entry is relabelled "Participated" with its
                // own background and text colour, and the footer note is shown.
                if (exam.isRunning() || exam.isFinished()) {
                    if (exam.result != null) {
                        holder.binding.infoFourText.setText("Participated")
                        holder.binding.dividerBottom.setBackgroundResource(DrawableIds.participatedBackground)
                        holder.binding.infoFourText.setTextColor(context.getResources().getColor(ColorIds.participatedText))
                        holder.binding.footerText.setVisibility(View.VISIBLE)
                        holder.binding.footerText.setText("* এখন পর্যন্ত")
                    } else {
                        holder.binding.footerText.setVisibility(View.GONE)
                    }

                    // For a running or finished entry with a result, the resume button is usable
                    // only in modes 2 and 3.
                    if (mode == 3 || mode == 2) {
                        holder.binding.resumeButton.setEnabled(true)
                        holder.binding.resumeButton.setVisibility(View.VISIBLE)
                    } else {
                        holder.binding.resumeButton.setEnabled(false)
                    }
                } else {
                    holder.binding.resumeButton.setEnabled(true)
                    holder.binding.resumeButton.setVisibility(View.VISIBLE)
                }
            } else {
                holder.binding.rowEightLayout.setVisibility(View.GONE)
                // Without a result, the resume button is enabled for any ended value except 0 and
                // 2, e.g. 1 or 3.
                if (exam.ended != 0 && exam.ended != 2) {
                    holder.binding.resumeButton.setEnabled(true)
                    holder.binding.resumeButton.setVisibility(View.VISIBLE)
                } else {
                    holder.binding.resumeButton.setEnabled(false)
                }
            }

            holder.binding.shareButton.setOnClickListener { view -> notifyActionClick(this@DorteVoAdapter, exam, view) }
            holder.binding.resumeButton.setOnClickListener { view -> onPrimaryButtonClick(this@DorteVoAdapter, exam, view) }
            holder.binding.startButton.setOnClickListener { view -> onOptionsClick(this@DorteVoAdapter, exam, view) }
            // Pushes the entry, ticker and type into the layout's binding variables after the
            // manual setters above have run.
            holder.bind(exam, examManager, examType)

        } else if (getItemViewType(position) == LAYOUT_HEADER) {
            val holder = viewHolder as HeaderViewHolder
            // Header items are date strings in yyyy-MM-dd form, reformatted as day, full month
            // name, year and weekday in the locale field.
            holder.binding.setVariable(BR.headerText, DateUtils.formatDate(items?.get(position) as String?, "yyyy-MM-dd", "dd MMMM yyyy, EEEE", locale))
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Stores the value as the mode read by binding and click handling. No change is notified here,
     * so rows already on screen keep their state until they are rebound.
     */
    override fun setPosition(position: Int) {
        this.mode = position
    }

    /**
     * Does nothing while items is still null.
     */
    override fun clear() {
        if (items != null) {
            items!!.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Only stores the listener used by every row and sheet action; nothing is shown.
     */
    override fun showError(itemClickListener: DorteVoItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * A position at or past the item count is the loading row only while showFooter is set. Any
     * item that is not a DorteVo is treated as a header.
     */
    override fun getItemViewType(position: Int): Int {
        val size = items?.size ?: 0
        return if (showFooter && position >= size) {
            LAYOUT_LOADING
        } else {
            if (items?.get(position) is DorteVo) LAYOUT_EXAM else LAYOUT_HEADER
        }
    }

    /**
     * One more than the item count while the footer is on, e.g. 20 items give 21.
     */
    override fun getItemCount(): Int {
        val size = items?.size ?: 0
        return if (showFooter) size + 1 else size
    }

    /**
     * Holder for entry rows. onBindViewHolder reaches individual views through binding directly
     * and calls bind last.
     */
    class DorteVoViewHolder(binding: DorteVoDetailBinding) : RecyclerView.ViewHolder(binding.root)  {
        lateinit var binding: DorteVoDetailBinding

        init {
            this.binding = binding
        }

        fun bind(exam: DorteVo?, examManager: ClockTicker?, examType: DorteVoType?) {
            binding.setVariable(BR.entry, exam)
            binding.setVariable(BR.tickerManager, examManager)
            binding.setVariable(BR.vm, examType)
            // executePendingBindings applies the variables now instead of on the next frame, so
            // the row is complete when it is laid out.
            binding.executePendingBindings()
        }
    }

    /**
     * The footer row appears or disappears at once: the count changes, so the change is notified.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        this.showFooter = isRefreshing
        notifyDataSetChanged()
    }

    /**
     * Treats the argument as the full list so far and appends only the part past what is already
     * held. With 10 items held and 25 passed, entries 10 to 24 are added and range 10 with count
     * 15 is notified. Items already held are never replaced. A list no longer than the held one
     * adds nothing and notifies a count of 0. A null or empty argument empties the list.
     */
    override fun showExamList(exams: List<Any>?) {
        if (items == null) {
            items = ArrayList<Any>()
        }

        if (exams == null || exams!!.isEmpty()) {
            clear()
            return
        }

        val oldSize = items!!.size

        if (oldSize < exams.size) {
            val newItems = exams.subList(oldSize, exams.size)
            items!!.addAll(newItems)
        }

        notifyItemRangeInserted(oldSize, items!!.size - oldSize)
    }

    override fun setEmptyState(isEmpty: Boolean) {
        this.showEmptyState = isEmpty
    }

    /**
     * Row taps report only the entry's type, and only when it has one.
     */
    private fun notifyExamTypeClick(exam: DorteVo, adapter: DorteVoAdapter, view: View) {
        val type = exam.examType
        if (type != null) itemClickListener?.onExamTypeClick(type)
    }

    private fun notifyActionClick(adapter: DorteVoAdapter, exam: DorteVo, view: View) {
        itemClickListener?.onExamClick(exam)
    }

    /**
     * Routes the resume button by ended and mode. Ended 1 opens the entry, except in mode 2, where
     * it shows the result. Ended 3 opens it only in mode 1 and shows the result otherwise. Ended 2
     * always shows the result, and any other value does nothing. With no listener set, nothing
     * happens.
     */
    private fun onPrimaryButtonClick(adapter: DorteVoAdapter, exam: DorteVo, view: View) {
        if (itemClickListener != null) {
            if (exam.ended == 1) {
                if (mode != 2) {
                    itemClickListener!!.onExamOpen(exam)
                } else {
                    itemClickListener!!.onExamResultClick(exam)
                }
            } else if (exam.ended == 3) {
                if (mode == 1) {
                    itemClickListener!!.onExamOpen(exam)
                } else {
                    itemClickListener!!.onExamResultClick(exam)
                }
            } else if (exam.ended == 2) {
                itemClickListener!!.onExamResultClick(exam)
            }
        }
    }


    private fun onOptionsClick(adapter: DorteVoAdapter, exam: DorteVo, view: View) {
        showOptionsSheet(exam)
    }

    /**
     * The adapter's context must be an Activity, since its layout inflater is taken through a cast
     * that throws otherwise. The info and setup buttons dereference itemClickListener with !!, so
     * it must be set through showError before they are tapped. The positive button only dismisses
     * the sheet.
     */
    private fun showOptionsSheet(exam: DorteVo) {
        val optionsSheetDialog = BottomSheetDialog(context)
        val binding = DataBindingUtil.inflate<ButtonBarBinding2>((context as Activity).getLayoutInflater(), LayoutIds.bottom_sheet_layout, null, false)
        optionsSheetDialog.setContentView(binding.root)
        optionsSheetDialog.show()

        binding.positiveButton.setOnClickListener { view -> optionsSheetDialog.cancel() }
        binding.negativeButton.setOnClickListener { view ->
            itemClickListener!!.onExamInfoClick(exam)
            optionsSheetDialog.cancel()
        }
        binding.neutralButton.setOnClickListener { view ->
            itemClickListener!!.onExamSetupClick(exam)
            optionsSheetDialog.cancel()
        }

        // Extra buttons: in mode 2 they are hidden once ended is 1 or 2 and shown otherwise. They
        // are always shown in modes 1 and 3 and hidden in any other mode.
        when (mode) {
            2 -> {
                if (exam.ended == 1 || exam.ended == 2) {
                    binding.negativeButton.setVisibility(View.GONE)
                    binding.neutralButton.setVisibility(View.GONE)
                } else {
                    binding.negativeButton.setVisibility(View.VISIBLE)
                    binding.neutralButton.setVisibility(View.VISIBLE)
                }
            }

            1, 3 -> {
                binding.negativeButton.setVisibility(View.VISIBLE)
                binding.neutralButton.setVisibility(View.VISIBLE)
            }

            else -> {
                binding.neutralButton.setVisibility(View.GONE)
                binding.negativeButton.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType; onCreateViewHolder maps anything but
         * LAYOUT_EXAM and LAYOUT_HEADER to the loading row.
         */
        private const val LAYOUT_EXAM = 0
        private const val LAYOUT_LOADING = 1
        private const val LAYOUT_HEADER = 4
    }
}
