/*
 * Shows a bottom sheet where the user sets how many questions an exam has and how much time it
 * allows, then hands the finished exam details to a listener. The question count is capped by the
 * limit QuizUtils.getClampedExamLimit gives for examType and maxQuestions, by availableQuestions
 * and by selectedCount. The time is capped by that count times passMark. onCreate binds the views,
 * fills them with the capped defaults and only then attaches the text watchers, which clamp edits
 * as they are typed. The start button re-validates both fields, completes the builder and calls
 * the listener.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import listener.ExamCreateListener
import app.util.Logger
import java.util.Locale
import kotlin.math.ceil

class ExamSettingsSheet(
    context: Context,
    private var selectedCount: Int, // number of questions will be solved.
    private var examType: ExamType,
    title: String,
    private val examId: Int,
    categoriesIds: List<Int>,
    private var availableQuestions: Int,
    private var totalMarks: Double,
    private var shuffled: Boolean
) : BottomSheetDialog(context) {

    private val hostContext: Context = context

    /**
     * Holds this default until clampTimeLimit or validateInput overwrites it, and it is the value
     * sent as the exam time.
     */
    private var timeLimit: Int = 30
    var maxQuestions: Int = 1000
    private var examTitle: String = title
    private val categoryIds: List<Int> = categoriesIds
    /**
     * Used as the time allowed per question. For example, totalMarks 50 gives 30, so 20 questions
     * allow ceil(20 * 30) = 600.
     */
    private var passMark: Double = 0.6 * totalMarks
    /**
     * Pre-filled with the constructor values; page, time, total and flags are added only when
     * start is pressed.
     */
    private var builder: ExamInformation.ExamInformationBuilder = ExamInformation.ExamInformationBuilder()
        .withExamId(examId)
        .withExamType(examType)
        .withTitle(title)
        .withCategoriesId(ArrayList(categoriesIds))
        .withFavourite(shuffled)

    private var pageIndex: Int? = null
    private var startButton: Button? = null
    private var cancelButton: Button? = null
    private var titleView: TextView? = null
    private var timeInput: EditText? = null
    private var countInput: EditText? = null
    private var timeHint: TextView? = null
    private var countLimitHint: TextView? = null
    private var rangeView: TextView? = null
    private var showRange: Boolean = false

    private var resultListener: ExamCreateListener? = null

    private fun computeTimeLimit(): Int {
        // Rounds up so that a fractional product still allows the whole last unit, e.g. 3 * 1.5 =
        // 4.5 gives 5.
        return ceil(computeQuestionCount() * passMark).toInt()
    }

    private fun computeQuestionCount(): Int {
        // Takes the smallest of the three caps, e.g. a limit of 100, 40 available and 25 selected
        // gives 25.
        return QuizUtils.getClampedExamLimit(examType, maxQuestions).coerceAtMost(availableQuestions).coerceAtMost(selectedCount)
    }

    private fun addTextWatchers() {
        countInput?.addTextChangedListener(object : TextWatcher {

            /**
             * Clamps the question count to the allowed maximum and refreshes the time fields.
             *
             * @param s
             */
            override fun afterTextChanged(s: Editable) {
                val countStr = countInput?.text.toString()
                // An empty field is left alone so the user can clear it and retype without it
                // being refilled at once.
                if (!QuizUtils.isNotEmpty(countStr)) {
                    return
                }
                try {
                    val inputLimit = Integer.parseInt(countStr)
                    clampSelectedCount(inputLimit)
                    // The time field and its hint follow the new count, since the time cap depends
                    // on it.
                    timeInput?.setText(String.format("%s", computeTimeLimit()))
                    timeHint?.setText(String.format("(ম্যাক্স %s)", computeTimeLimit()))
                    // Writing the field again fires this watcher once more, but the capped value
                    // no longer exceeds the cap, so the second pass does not rewrite it.
                    if (inputLimit > Math.min(
                            QuizUtils.getClampedExamLimit(examType, maxQuestions),
                            availableQuestions)) {
                        countInput?.setText(String.format(Locale.getDefault(), "%d", computeQuestionCount()))
                    }
                } catch (e: NumberFormatException) {
                    Logger.logError(e)
                    timeInput?.setText(String.format("%s", computeTimeLimit()))
                    timeHint?.setText(String.format("(ম্যাক্স %s)", computeTimeLimit()))
                    // Non-numeric text is replaced with the current capped count.
                    countInput?.setText(String.format("%s", computeQuestionCount()))
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        timeInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val timeStr = timeInput?.text.toString()
                if (!QuizUtils.isNotEmpty(timeStr)) {
                    return
                }
                try {
                    val inputLimit = Integer.parseInt(timeStr)
                    // This stores the smaller of the typed time and the cap, so an over-long entry
                    // is kept at the cap even before the field is rewritten.
                    clampTimeLimit(inputLimit)
                    if (inputLimit > computeTimeLimit()) {
                        timeInput?.setText(String.format("%s", computeTimeLimit()))
                        timeHint?.setText(String.format("(ম্যাক্স %s)", computeTimeLimit()))
                    }
                } catch (e: NumberFormatException) {
                    Logger.logError(e)
                    timeInput?.setText(String.format("%s", computeTimeLimit()))
                    timeHint?.setText(String.format("(ম্যাক্স %s)", computeTimeLimit()))
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        startButton?.setOnClickListener {
            if (!validateInput()) {
                return@setOnClickListener
            }
            // timeLimit and selectedCount here are the values validateInput has just parsed from
            // the fields.
            builder
                .withPage(pageIndex)
                .withExamTime(timeLimit.toLong())
                .withTotal(computeQuestionCount())
                .withExam(true)
                .withViewOnly(true)
            resultListener?.onExamCreated(builder.build())
            // The sheet closes only after the listener has received the exam.
            dismiss()
        }

        cancelButton?.setOnClickListener { dismiss() }
    }

    private fun bindViews() {
        startButton = findViewById<Button>(R.id.dialog_close)
        cancelButton = findViewById<Button>(R.id.dialog_delete)
        titleView = findViewById<TextView>(R.id.text)
        timeInput = findViewById<EditText>(R.id.time)
        countInput = findViewById<EditText>(R.id.count)
        countLimitHint = findViewById<TextView>(R.id.mark)
        timeHint = findViewById<TextView>(R.id.total)
        rangeView = findViewById<TextView>(R.id.search)
    }

    /**
     * Must run after bindViews, because every label is written through the bound views.
     */
    private fun updateLabels() {
        applyLengthFilter()
        // These setText calls happen before the watchers are attached in onCreate, so the initial
        // fill is not clamped a second time.
        countInput?.setText(String.format("%s", computeQuestionCount()))
        timeInput?.setText(String.format("%s", computeTimeLimit()))
        countLimitHint?.setText(String.format("(মিন 10, ম্যাক্স %s)", Math.min(QuizUtils.getClampedExamLimit(examType, maxQuestions), availableQuestions)))
        timeHint?.setText(String.format("(ম্যাক্স %s)", computeTimeLimit()))
        if (showRange) {
            // Current Page  * limit
            val start = String.format("%s", (pageIndex ?: 0) * 50 + 1)
            val end = String.format("%s", (((pageIndex ?: 0) + 1) * 50).coerceAtMost(availableQuestions))
            examTitle += String.format(", %s-%s", QuizUtils.toBanglaDigits(start), QuizUtils.toBanglaDigits(end))
            builder.withTitle(examTitle)
        }
        titleView?.setText(examTitle)
    }

    private fun applyLengthFilter() {
        // Caps the typed count at three digits for category exams and two for every other type.
        val limit = if (examType == ExamType.category) 3 else 2
        val filterLength = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
        countInput?.filters = filterLength
    }

    fun clampTimeLimit(time: Int) {
        timeLimit = ceil(computeQuestionCount() * passMark).toInt()
        // Keeps the smaller of the computed cap and the requested time, e.g. cap 600 and request
        // 45 gives 45.
        timeLimit = timeLimit.coerceAtMost(time)
    }

    private fun clampSelectedCount(count: Int) {
        selectedCount = Math.min(QuizUtils.getClampedExamLimit(examType, maxQuestions), availableQuestions)
        // For example, a cap of 40 and a typed 55 gives 40.
        selectedCount = selectedCount.coerceAtMost(count)
    }

    /**
     * Checks the count first, then the time, then the minimum of 10. Only the first failing field
     * gets an error. The parsed values are stored in selectedCount and timeLimit.
     */
    private fun validateInput(): Boolean {
        var status = false
        var errorView: EditText? = null
        var msg: String? = null
        val countStr = countInput?.text.toString()
        if (!QuizUtils.isNotEmpty(countStr)) {
            errorView = countInput
            msg = context.getString(R.string.input_hint)
        } else {
            selectedCount = try {
                // Unparsable text becomes 0, so it is reported as unset instead of throwing.
                Integer.parseInt(countStr)
            } catch (e: Exception) {
                0
            }
            if (selectedCount == 0) {
                errorView = countInput
                msg = "Value not set"
            } else {
                val timeStr = timeInput?.text.toString()
                if (QuizUtils.isNotEmpty(timeStr)) {
                    timeLimit = try {
                        // Parsed as a Long and then narrowed to Int.
                        java.lang.Long.parseLong(timeStr).toInt()
                    } catch (e: Exception) {
                        0
                    }
                    if (timeLimit == 0) {
                        errorView = timeInput
                        msg = "No time Set"
                    } else if (selectedCount >= 10) {
                        status = true
                    } else {
                        errorView = countInput
                        msg = "Field should not be less than 10"
                    }
                } else {
                    errorView = timeInput
                    msg = context.getString(R.string.input_hint)
                }
            }
        }
        if (!status) QuizUtils.showFieldError(errorView, msg)
        return status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before views can be looked up or the window resized.
        setContentView(R.layout.alert_dialog)
        // Stretch the sheet across the full width of the screen.
        try {
            if (window != null) {
                val gravityAttributes = WindowManager.LayoutParams()
                gravityAttributes.copyFrom(window?.attributes)
                gravityAttributes.width = WindowManager.LayoutParams.MATCH_PARENT
                gravityAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                window?.attributes = gravityAttributes
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bindViews()
        updateLabels()
        // Watchers go last so the values written by updateLabels are not treated as user edits.
        addTextWatchers()
    }

    override fun show() {
        // The sheet opens only if at least min(cap, 10) questions are available. For example, a
        // cap of 100 and 8 available shows a toast instead of the sheet.
        val minMarks = Math.min(QuizUtils.getClampedExamLimit(examType, maxQuestions), 10)
        when {
            minMarks > availableQuestions -> Toast.makeText(context, "Not enough questions in this topic.", Toast.LENGTH_SHORT).show()
            else -> super.show()
        }
    }

    fun setResultListener(resultListener: ExamCreateListener?) {
        this.resultListener = resultListener
    }

    fun setPageIndex(pageIndex: Int?) {
        this.pageIndex = pageIndex
    }

    /** The number of questions the sheet offers at most (the marked questions on this page). */
    fun setInitialCount(count: Int) {
        availableQuestions = count
    }
}
