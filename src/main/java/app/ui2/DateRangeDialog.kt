/*
 * Bottom sheet offering four preset ranges of 7, 30, 180 and 365 days, each labelled with the
 * dates it spans up to today. onCreate inflates the layout, fills in those labels and routes
 * clicks on both the rows and the radio buttons to the matching select method. Each select method
 * checks its radio, reports the day count to the listener and dismisses the sheet. The
 * constructor's selectedDays only decides which radio starts checked.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.RadioOptionsBinding
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.utils.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

/**
 * selectedDays is read once, by highlightPreset at the end of onCreate, and is never updated when
 * the user picks a range.
 */
class DateRangeDialog(context: Context, private var selectedDays: Int) : BottomSheetDialog(context) {

    private lateinit var viewDataBinding: RadioOptionsBinding
    
    interface OnRangeSelectedListener {
        fun onRangeSelected(days: Int)
    }
    
    /**
     * While this is null, picking a range only checks the radio and closes the sheet, and no day
     * count is reported anywhere.
     */
    private var listener: OnRangeSelectedListener? = null

    /**
     * Checks the radio button for the given preset days and clears the others.
     * Unlike selectSevenDays() and the like, this neither notifies the listener
     * nor dismisses the dialog.
     */
    private fun highlightPreset(days: Int) {
        // Clear everything first
        viewDataBinding.radioFour.isChecked = false
        viewDataBinding.radioTwo.isChecked = false
        viewDataBinding.radioOne.isChecked = false
        viewDataBinding.radioThree.isChecked = false

        // Activate the matching one
        when (days) {
            // Any other value, such as 14, matches no branch, so all four radios stay unchecked
            // after the clearing above.
            7 -> viewDataBinding.radioFour.isChecked = true
            30 -> viewDataBinding.radioTwo.isChecked = true
            180 -> viewDataBinding.radioOne.isChecked = true
            365 -> viewDataBinding.radioThree.isChecked = true
        }
    }

    /**
     * Like the other three select methods, this relies on viewDataBinding, so calling it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    fun selectSevenDays() {
        highlightPreset(7)
        listener?.onRangeSelected(7)
        dismiss()
    }

    fun selectThirtyDays() {
        highlightPreset(30)
        listener?.onRangeSelected(30)
        dismiss()
    }
    
    fun selectHalfYear() {
        highlightPreset(180)
        listener?.onRangeSelected(180)
        dismiss()
    }
    
    fun selectYear() {
        highlightPreset(365)
        listener?.onRangeSelected(365)
        dismiss()
    }
    
    fun setListener(listener: OnRangeSelectedListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        // The binding must be created here, before any select method or highlightPreset runs,
        // because all of them read it.
        viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.dateRangeSheet, null, true)
        setContentView(viewDataBinding.root)

        // Each start date steps back one less than the preset, for example 6 for 7 days. If
        // daysAgo steps back whole days, today then counts as the last day of the range.
        viewDataBinding.textFour.text = String.format(
            "%s - %s",
            DateUtils.formatDate(DateUtils.daysAgo(6), "MMM dd, yyyy"),
            DateUtils.formatDate(Date(), "MMM dd, yyyy")
        )
        viewDataBinding.textTwo.text = String.format(
            "%s - %s",
            DateUtils.formatDate(DateUtils.daysAgo(29), "MMM dd, yyyy"),
            DateUtils.formatDate(Date(), "MMM dd, yyyy")
        )
        viewDataBinding.textOne.text = String.format(
            "%s - %s",
            DateUtils.formatDate(DateUtils.daysAgo(179), "MMM dd, yyyy"),
            DateUtils.formatDate(Date(), "MMM dd, yyyy")
        )

        // These labels are computed only once, when the sheet is created, so they do not change if
        // the sheet stays open past midnight.
        viewDataBinding.textThree.text = String.format(
            "%s - %s",
            DateUtils.formatDate(DateUtils.daysAgo(364), "MMM dd, yyyy"),
            DateUtils.formatDate(Date(), "MMM dd, yyyy")
        )

        // Rows and radio buttons both select a range; each notifies the listener and dismisses.
        viewDataBinding.layoutFour.setOnClickListener { selectSevenDays() }
        viewDataBinding.layoutTwo.setOnClickListener { selectThirtyDays() }
        viewDataBinding.layoutOne.setOnClickListener { selectHalfYear() }
        viewDataBinding.layoutThree.setOnClickListener { selectYear() }

        // A radio button checks itself when clicked. highlightPreset inside the select method then
        // explicitly unchecks the other three.
        viewDataBinding.radioFour.setOnClickListener { selectSevenDays() }
        viewDataBinding.radioTwo.setOnClickListener { selectThirtyDays() }
        viewDataBinding.radioOne.setOnClickListener { selectHalfYear() }
        viewDataBinding.radioThree.setOnClickListener { selectYear() }

        // Check the currently selected range on open without notifying the listener.
        highlightPreset(selectedDays)
        
        // Setup action button
        viewDataBinding.actionButton.setOnClickListener { dismiss() }
    }
}
