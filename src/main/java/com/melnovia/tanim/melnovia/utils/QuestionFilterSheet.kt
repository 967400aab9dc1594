/*
 * Shows a bottom sheet where the user picks one of four question filters (all, correct, wrong,
 * unanswered) and which categories to include, then dismisses once the choice is valid. The caller
 * passes the categories, total count and current action to the constructor. It must set the
 * correct, wrong and unanswered counts before the sheet is shown, because onCreate reads them once
 * to build the labels and to disable empty options. Four TextViews from the binding form
 * filterTextViews, and each view's index in that list is the filter position used by
 * onFilterOptionClick and refreshFilterViews. The include checkbox sets every category's enabled
 * flag through syncCategories, CategoryAdapter shows the list, and notifyListener hands the chosen
 * action and categories to the listener.
 */
package com.melnovia.tanim.melnovia.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.model.category.Category
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ExamListBinding
import listener.FilterListener
import app.nav.ColorIds
import app.nav.DrawableIds
import app.nav.LayoutIds
import app.nav.StringRes
import kotlin.math.max

class QuestionFilterSheet : BottomSheetDialog {

    private var listener: FilterListener? = null
    private var totalCount = 0
    private var correctCount = 0
    private var wrongCount = 0
    private var unansweredCount = 0
    private var categories: List<Category>? = null
    private var adapter: CategoryAdapter? = null
    private lateinit var binding: ExamListBinding
    /**
     * Holds the option currently highlighted; null leaves refreshFilterViews with no option
     * marked.
     */
    private var selectedAction: FilterDataOption.QuestionFilterAction? = null
    /**
     * Built in onCreate; indices 0 to 3 map to All, Correct, Wrong and Unanswered.
     */
    private var filterTextViews: MutableList<TextView>? = null
    private var allSelected: Boolean = true

    /**
     * A null context throws at the non-null assertion before the dialog is created.
     */
    constructor(
        context: Context?,
        categories: List<Category>?,
        totalCount: Int,
        selectedAction: FilterDataOption.QuestionFilterAction?
    ) : super(context!!) {
        this.categories = categories
        this.totalCount = (totalCount)
        this.selectedAction = selectedAction
    }


    /**
     * Disables the Correct, Wrong or Unanswered option whose count is zero, and nothing here turns
     * one back on. It then resets all four views to the unselected colour and background and
     * restyles only the view that matches selectedAction. When selectedAction is null, the else
     * branch returns after the reset, so no option is highlighted.
     */
    private fun refreshFilterViews() {

        if (correctCount == 0) {
            filterTextViews!![1].isEnabled = false
        }


        if (wrongCount == 0) {
            filterTextViews!![2].isEnabled = false
        }


        if (unansweredCount == 0) {
            filterTextViews!![3].isEnabled = false
        }

        for (i in filterTextViews!!.indices) {
            filterTextViews!![i].setTextColor(context.resources.getColor(ColorIds.filterOptionText))
            filterTextViews!![i].setBackgroundResource(DrawableIds.filterOptionBackground)
        }

        val selectedTextView: TextView
        when (selectedAction) {
            FilterDataOption.QuestionFilterAction.All -> {
                filterTextViews!![0].setTextColor(context.resources.getColor(ColorIds.filterOptionSelectedText))
                selectedTextView =
                    filterTextViews!![0]
            }

            FilterDataOption.QuestionFilterAction.Correct -> {
                filterTextViews!![1].setTextColor(context.resources.getColor(ColorIds.filterOptionSelectedText))
                selectedTextView =
                    filterTextViews!![1]
            }

            FilterDataOption.QuestionFilterAction.Wrong -> {
                filterTextViews!![2].setTextColor(context.resources.getColor(ColorIds.filterOptionSelectedText))
                selectedTextView =
                    filterTextViews!![2]
            }

            FilterDataOption.QuestionFilterAction.Unanswered -> {
                filterTextViews!![3].setTextColor(context.resources.getColor(ColorIds.filterOptionSelectedText))
                selectedTextView =
                    filterTextViews!![3]
            }

            else -> return
        }

        selectedTextView.setBackgroundResource(DrawableIds.filterOptionSelectedBackground)
    }

    /**
     * With no listener set, tapping apply does nothing. Otherwise a toast blocks dismissal when
     * the list has categories but none is enabled in the adapter, while an empty category list is
     * let through. Dismissing is the only effect here; the listener is reached through
     * notifyListener.
     */
    private fun applyFilter() {
        if (listener != null) {

            if (!CategoryUtils.anyCategoryEnabled(adapter!!.getCategories())) {
                if (!categories!!.isEmpty()) {
                    showToast("Please select a category.")
                    return
                }
            }

            this.dismiss()
        }
    }

    private fun onFilterOptionClick(
        position: Int,
        qFilterSheet: QuestionFilterSheet,
        view: View
    ) {
        // Positions outside 0 to 3 leave selectedAction unchanged but still refresh the views.
        when (position) {
            0 -> qFilterSheet.selectedAction =
                FilterDataOption.QuestionFilterAction.All

            1 -> qFilterSheet.selectedAction =
                FilterDataOption.QuestionFilterAction.Correct

            2 -> qFilterSheet.selectedAction =
                FilterDataOption.QuestionFilterAction.Wrong

            3 -> qFilterSheet.selectedAction =
                FilterDataOption.QuestionFilterAction.Unanswered
        }
        qFilterSheet.refreshFilterViews()
    }

    private fun onSyncClick(qFilterSheet: QuestionFilterSheet, view: View) {
        qFilterSheet.syncCategories()
    }

    private fun onApplyClick(qFilterSheet: QuestionFilterSheet, view: View) {
        qFilterSheet.applyFilter()
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Needs both a listener and the adapter that onCreate creates; if either is null, this throws.
     */
    fun notifyListener() {
        listener!!.onFilterApplied(selectedAction, adapter!!.getCategories())
    }

    fun setCorrectCount(correctCount: Int) {
        this.correctCount = correctCount
    }

    fun setListener(listener: FilterListener?) {
        this.listener = listener
    }

    fun setUnansweredCount(unansweredCount: Int) {
        // Negative counts clamp to zero, so -2 becomes 0, which then disables the Unanswered
        // option.
        this.unansweredCount = max(unansweredCount, 0)
    }

    fun setWrongCount(wrongCount: Int) {
        this.wrongCount = (wrongCount)
    }

    /**
     * Sets every category's enabled flag to the checkbox state, so unchecking disables all of
     * them, then gives the same list back to the adapter. It needs onCreate to have run, because
     * binding and adapter are created there.
     */
    fun syncCategories() {
        for (category in categories!!) {
            if (category.isEnable != binding.filterInclude.checkBox.isChecked) {
                category.isEnable = binding.filterInclude.checkBox.isChecked
            }
        }
        adapter!!.setCategories(categories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        binding = DataBindingUtil.inflate(inflater, LayoutIds.examList, null, true)
        setContentView(binding.root)

        binding.executePendingBindings()

        try {
            // Stretches the dialog to full width while its height follows the content.
            if (window != null) {
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(window!!.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window!!.attributes = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without categories, the sheet closes before any view is filled or any click listener is
        // set.
        if (categories == null) {
            dismiss()
            return
        }

        val filterItems: Array<TextView> = arrayOf(
            binding.titleText,
            binding.emptyText,
            binding.statusText,
            binding.countText
        )
        filterTextViews = ArrayList(filterItems.asList())

        // Each label is the label text, three spaces and the count, passed through
        // QuizUtils.toBanglaDigits. These texts are not refreshed if counts change later.
        binding.filterInclude.descriptionText.text =
            QuizUtils.toBanglaDigits(String.format("%s", totalCount))
        binding.titleText.text = QuizUtils.toBanglaDigits(
            String.format(
                "%s   %s",
                context.getString(StringRes.totalLabel),
                totalCount
            )
        )
        binding.emptyText.text = QuizUtils.toBanglaDigits(
            String.format(
                "%s   %s",
                context.getString(StringRes.correctLabel),
                correctCount
            )
        )
        binding.statusText.text = QuizUtils.toBanglaDigits(
            String.format(
                "%s   %s",
                context.getString(StringRes.wrongLabel),
                wrongCount
            )
        )
        binding.countText.text = QuizUtils.toBanglaDigits(
            String.format(
                "%s   %s",
                context.getString(StringRes.unansweredLabel),
                unansweredCount
            )
        )

        adapter = CategoryAdapter(context)
        val layoutManager = WrapContentLinearLayoutManager(context)
        binding.categoryList.adapter = adapter
        binding.categoryList.layoutManager = layoutManager
        adapter!!.setCategories(categories)

        allSelected = CategoryUtils.allCategoriesEnabled(categories)
        // With zero or one category, the checkbox is forced checked and locked, and the categories
        // are left unchanged. With more categories and none enabled, the checkbox is checked and
        // syncCategories enables them all, so the sheet never opens with nothing selected.
        if (categories!!.size <= 1) {
            binding.filterInclude.checkBox.isChecked = true
            binding.filterInclude.checkBox.isEnabled = false
        } else if (!CategoryUtils.anyCategoryEnabled(categories)) {
            binding.filterInclude.checkBox.isChecked = true
            this.syncCategories()
        }

        refreshFilterViews()


        var idx = 0
        while (idx < filterTextViews!!.size) {
            // Copies the index into a val so each click listener keeps its own position; capturing
            // idx would give every listener the loop's final value, 4.
            val position = idx

            filterTextViews?.get(idx)?.setOnClickListener { view ->
                onFilterOptionClick(position, this@QuestionFilterSheet, view)
            }
            idx++
        }

        binding.filterInclude.checkBox.setOnClickListener { view ->
            onSyncClick(
                this@QuestionFilterSheet,
                view
            )
        }

        binding.startButton.setOnClickListener { view ->
            onApplyClick(
                this@QuestionFilterSheet,
                view
            )
        }
    }
}
