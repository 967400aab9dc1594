/*
 * Stateless exam helpers, with no fields in the object, that read exam settings from a URI and
 * turn raw question data into QuestionState objects with per-category counts. They also work out
 * the time window, score answers into totals and per-topic breakdowns, build the request that
 * posts the result, and show a bottom-sheet result dialog. prepareQuestions relies on
 * processQuestion, buildPostResultRequest relies on getExamDurationMillis, createExamResult and
 * buildAnswers, and createResultDialog relies on formatRankText. Every scoring method applies the
 * same rule: a question counts as correct when its chosen option equals its optionCount, and a
 * chosen option of 0 means it was not answered.
 */
package com.melnovia.tanim.melnovia.exam

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.dortevo.model.ExamResult
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.dortevo.model.isFinished
import com.melnovia.tanim.melnovia.dortevo.model.isLive
import com.melnovia.tanim.melnovia.dortevo.model.isRunning
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.Topic
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.model.result.Answer
import com.melnovia.tanim.melnovia.model.result.PostResultRequest
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.model.result.ResultBreakDown
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import com.melnovia.tanim.melnovia.utils.DateConverter
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.Pair
import app.databinding.ExamResultBinding
import app.util.Logger
import app.progress.QuestionState
import app.nav.DrawableIds
import app.nav.LayoutIds
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.math.max

object ExamUtils {

    // region Topic Breakdown

    @JvmStatic
    fun buildTopicBreakdown(
        questionViewManagers: List<QuestionState>,
        result: Result,
        topics: List<Category>?,
        examMark: Float?,
        examNegativeMark: Float?
    ): List<ResultBreakDown> {

        // Missing marks fall back to 1 point per correct answer and a 0.5-point penalty per wrong
        // answer.
        val positive = examMark ?: 1.0f
        val negative = examNegativeMark ?: 0.5f

        var correct = 0
        var incorrect = 0
        // Keyed by topic id, so all questions that resolve to the same topic add to one
        // ResultBreakDown.
        val breakdownMap = HashMap<Int?, ResultBreakDown?>()

        for (questionState in questionViewManagers) {
            val breakdown: ResultBreakDown?
            val category = questionState.question.category
            var categoryName: Topic? = null

            category?.let {
                categoryName = CategoryUtils.findCategoryById(topics, it)
            }

            // Questions with no category, or whose category cannot be resolved to a topic, are
            // left out of the breakdown entirely.
            val _categoryName = categoryName ?: continue

            // Reuses this topic's running breakdown, or starts a zeroed one named after the topic.
            breakdown = breakdownMap[_categoryName?.id] ?: (_categoryName?.name?.let { name ->
                ResultBreakDown(name, 0, 0, 0, 0f)
            })

            if (breakdown != null) {
                breakdown.total = breakdown.total!! + 1
            }
            val chosenOption = questionState.chosenOption
            val optionCount = questionState.optionCount

            // Correct only when optionCount is known and the chosen option equals it; any other
            // non-zero choice counts as wrong, and 0 (unanswered) changes neither count.
            if (optionCount != null && chosenOption == optionCount) {
                correct++
                breakdown!!.correct++
            } else if (questionState.chosenOption != 0) {
                incorrect++
                breakdown!!.wrong++
            }

            // Recomputed after every question, so the final value covers the whole topic. With the
            // default marks, 6 correct and 4 wrong give 6 × 1.0 − 4 × 0.5 = 4.0.
            breakdown!!.mark = (positive * breakdown.correct) - (negative * breakdown.wrong)
            breakdownMap[_categoryName?.id] = breakdown
        }

        val list = ArrayList<ResultBreakDown>()
        // The list follows HashMap iteration order, not the order of the questions or topics.
        for ((_, value) in breakdownMap) {
            list.add(value!!)
        }

        val result = Result().apply {
            this.correct = correct
            this.wrong = incorrect
        }

        // Only the per-topic list is returned; the totals counted above leave the method only
        // through this list.
        return list
    }

    // endregion

    // region Result Creation

    @JvmStatic
    fun createExamResult(
        exam: DorteVo?,
        questionViewManagers: List<QuestionState>,
        examInformation: ExamInformation
    ): Result {

        // Scores the answers first, then labels the result. A known exam supplies the title and
        // total; otherwise they come from the launch information.
        val result = tallyResult(questionViewManagers)

        if (exam != null) {
            result.topic = exam.title
            result.total = exam.total
        } else {
            result.topic = examInformation.title
            result.total = examInformation.total
        }

        return result
    }

    @JvmStatic
    fun tallyResult(questionViewManagers: List<QuestionState>): Result {

        var correct = 0
        var incorrect = 0

        for (questionState in questionViewManagers) {

            Logger.log("Result check for %s", questionState.toString())

            val chosenOption = questionState.chosenOption
            val optionCount = questionState.optionCount

            if (optionCount != null && chosenOption == optionCount) {
                correct++
            } else if (questionState.chosenOption != 0) {
                incorrect++
            }
        }

        val result = Result().apply {
            this.correct = correct
            wrong = incorrect
        }

        return result
    }

    @JvmStatic
    fun buildAnswers(questionViewManagers: List<QuestionState>): List<Answer> {

        val answers = ArrayList<Answer>()

        for (questionState in questionViewManagers) {
            val answer = Answer()
            answer.questionId = questionState.question.id
            answer.mark = questionState.chosenOption
            answers.add(answer)
        }

        return answers
    }

    // endregion

    // region Result Dialog

    @JvmStatic
    fun createResultDialog(
        breakdowns: List<ResultBreakDown>?,
        result: ExamResult,
        exam: DorteVo?,
        dorteVoType: DorteVoType?,
        score: String?,
        context: Activity
    ): BottomSheetDialog {

        // Renders the result sheet in two modes. When the exam is known, it shows either a notice
        // about the result time or the full score panel; with no exam, it hides the score panel
        // and grades by ratio.
        val layoutInflater =
            context.layoutInflater

        val binding: ExamResultBinding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.examResult, null, true)
        // 16 is the binding variable id that receives the result
        binding.setVariable(16, result)
        binding.executePendingBindings()

        val adapter = ResultBreakDownAdapter()

        val questionList = binding.questionList

        breakdowns?.let { list ->
            adapter.setItems(list)
            questionList.adapter = adapter
        }

        var rank = ""

        exam?.let {

            // An ended value of 1 or 2, together with a configured result time, means only the
            // notice is shown and the score panel and topic list are hidden.
            if ((it.ended == 1 || it.ended == 2) && dorteVoType?.resultTime != null) {

                binding.resultLabel19.visibility = View.VISIBLE
                binding.scorePanel.visibility = View.GONE
                questionList.visibility = View.GONE

                val formatter = DateTimeFormatter.ofPattern("hh:mm a")
                // The result time must be an ISO local time such as "18:30", which is formatted to
                // "06:30 PM"; any other text makes LocalTime.parse throw.
                val resultTime = LocalTime.parse(dorteVoType.resultTime)

                val text = resultTime.format(formatter).uppercase(Locale.getDefault())
                val format =
                    "\u098f\u0996\u09be\u09a8\u09c7 \u09b6\u09c1\u09a7\u09c1 \u09ab\u09b2\u09be\u09ab\u09b2 \u09a6\u09c7\u09df\u09be \u09b9\u09b2\u0964 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u0989\u09a4\u09cd\u09a4\u09b0\u09aa\u09a4\u09cd\u09b0 \u098f\u09ac\u0982 \u09ae\u09c7\u09a7\u09be\u09a4\u09be\u09b2\u09bf\u0995\u09be - %s \u098f \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09ac\u09c7 \u0964 \u0995\u09cb\u09a8 \u09b8\u09ae\u09b8\u09cd\u09af\u09be/\u099c\u09bf\u099c\u09cd\u099e\u09be\u09b8\u09be \u09a5\u09be\u0995\u09b2\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09ae\u09c7\u09b8\u09c7\u099e\u09cd\u099c\u09be\u09b0\u09c7 \u0985\u09ac\u09bf\u09b9\u09bf\u09a4 \u0995\u09b0\u09c1\u09a8\u0964"

                // The format string has one %s placeholder, and it receives the formatted result
                // time.
                val oeMsg = String.format(format, text)
                binding.resultLabel19.text = oeMsg

                rank = ""

            } else {
                binding.resultLabel19.visibility = View.GONE
                binding.scorePanel.visibility = View.VISIBLE
                questionList.visibility = View.VISIBLE

                rank = formatRankText(it, result)
            }

            binding.resultLabel22.text = String.format(
                "%d",
                it.participants
            )

            // The pass rate uses integer division and is truncated. For example, 37 passed of 120
            // gives 3700 / 120 = 30%.
            // An exam loaded before anyone took part counts as one participant, giving 0%.
            binding.resultLabel20.text = String.format(
                " %d\n[%d%%]",
                it.passed,
                (it.passed * 100.0).toInt() / it.participants.coerceAtLeast(1)
            )

            binding.resultLabel23.text = String.format(
                "%d",
                result.position
            )

            binding.resultLabel15.text = String.format(
                "%s",
                it.cutMark
            )

            binding.resultLabel11.text = String.format(
                "%s",
                it.best
            )

            // The late label is hidden only when late is exactly 0; a null value keeps it visible.
            val late = result.late
            if (late != null && late == 0) {
                binding.resultLabel16.visibility = View.GONE
            } else {
                binding.resultLabel16.visibility = View.VISIBLE
            }

            val cutMark = it.cutMark
            // Passing needs both a position and a cut mark, with a mark at or above the cut mark.
            // For example, a mark of 42 against a cut mark of 40 shows the pass icon.
            val passed =
                it.position != null &&
                        cutMark != null &&
                        result.mark!!.toFloat() >= cutMark

            binding.iconImage.setImageResource(
                if (passed) DrawableIds.resultPassed else DrawableIds.resultFailed
            )

        } ?: run {

            binding.scorePanel.visibility = View.GONE

            // Without an exam, the topic list stays visible only when there are at least two
            // breakdowns.
            if ((breakdowns?.size ?: 0) <= 1) {
                questionList.visibility = View.GONE
            }

            rank = formatRankText(null, result)
        }

        // Percentages are truncated toward zero. For example, 7 correct out of 20 gives 35%, and 7
        // out of 30 gives 23%.
        binding.resultLabel14.text =
            String.format(
                "%d%%",
                (result.correct!! * 100.0 / result.total!!.toDouble()).toInt()
            )

        binding.resultLabel27.text =
            String.format(
                "%d%%",
                (result.wrong!! * 100.0 / result.total!!.toDouble()).toInt()
            )

        // Negative marking can push the mark below zero, so the displayed percentage is clamped at
        // 0%.
        binding.resultLabel18.text =
            String.format(
                "%d%%",
                max((result.mark!!.toFloat() * 100.0 / result.total!!.toDouble()).toInt(), 0)
            )

        binding.resultLabel24.text = score

        binding.resultLabel21.text = String.format(
            "%s",
            rank
        )

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)

        // The action button closes the sheet through cancel.
        binding.actionButton.setOnClickListener(
            View.OnClickListener { view -> dismissDialog(dialog, view) }
        )

        return dialog
    }

    /**
     * Any exception thrown while cancelling is swallowed, so a failed dismissal never reaches the
     * click handler.
     */
    private fun dismissDialog(dialog: BottomSheetDialog, view: View) {
        try {
            dialog.cancel()
        } catch (_: Exception) {
        }
    }

    // endregion

    // region Exam Info Parsing

    @JvmStatic
    fun parseExamInformation(uri: Uri?): ExamInformation {

        // Any parameter missing from the URI leaves its ExamInformation default unchanged; a null
        // URI returns an untouched object.
        val data = ExamInformation()

        // Numeric parameters are parsed with toInt or toLong, which throw NumberFormatException
        // when the value is present but not a number.
        if (uri?.getQueryParameter("examId")?.toInt() != null) {
            data.examId = uri.getQueryParameter("examId")?.toInt()!!
        }

        // The examType value must match an ExamType constant name exactly, or valueOf throws.
        data.examType = uri?.getQueryParameter("examType")?.let { ExamType.valueOf(it) }

        // Boolean flags are true only for the text "true", ignoring case; any other value, or no
        // value, gives false.
        data.isExam = uri?.getQueryParameter("isExam")?.toBoolean() ?: false

        data.title = uri?.getQueryParameter("title")

        if (uri?.getQueryParameter("total")?.toInt() != null) {
            data.total = uri.getQueryParameter("total")?.toInt()!!
        }

        data.isViewOnly = uri?.getQueryParameter("isViewOnly")?.toBoolean() ?: false

        data.page = uri?.getQueryParameter("page")?.toInt()

        if (uri?.getQueryParameter("startTime")?.toLong() != null) {
            data.startTime = uri.getQueryParameter("startTime")?.toLong()!!
        }

        if (uri?.getQueryParameter("endTime")?.toLong() != null) {
            data.endTime = uri.getQueryParameter("endTime")?.toLong()!!
        }

        if (uri?.getQueryParameter("examTime")?.toLong() != null) {
            data.examTime = uri.getQueryParameter("examTime")?.toLong()!!
        }

        // The syllabus parameter must parse as a Long to pass this check, but it is stored as the
        // original string.
        if (uri?.getQueryParameter("syllabus")?.toLong() != null) {
            data.syllabus = uri.getQueryParameter("syllabus")!!
        }

        return data
    }

    // endregion

    // region Exam Timing

    @JvmStatic
    fun computeTimeWindow(
        exam: DorteVo?,
        dorteVoType: DorteVoType?,
        examInformation: ExamInformation
    ): Pair<Long, Long> {

        // Returns a pair of the current time and the deadline, both in wall-clock milliseconds.
        val now = System.currentTimeMillis()

        val nowElapsed = System.currentTimeMillis()

        val deadline: Long

        if (examInformation.examType == ExamType.live && examInformation.isExam &&
            exam != null && exam.isRunning() &&
            dorteVoType != null && dorteVoType.isLive()
        ) {

            // An endTime of -1 means there is no fixed end, so the deadline is now plus the exam
            // duration; otherwise endTime is the deadline itself.
            if (examInformation.endTime == -1L) {
                deadline = now + getExamDurationMillis(exam, examInformation)
            } else {
                deadline = examInformation.endTime
            }
        } else if (examInformation.endTime == -1L) {
            deadline = now + getExamDurationMillis(exam, examInformation)
        } else {
            deadline = examInformation.endTime
        }

        val remaining = Pair(now, deadline)
        return remaining
    }

    @JvmStatic
    fun getExamDurationMillis(
        exam: DorteVo?,
        examInformation: ExamInformation
    ): Long {

        val duration: Long

        // Non-live exams, including those with no type, take their minutes from the launch
        // information. Live exams take them from the exam, or 0 without one; for example, 45
        // minutes gives 2,700,000 ms.
        if (examInformation.examType == null ||
            examInformation.examType != ExamType.live
        ) {
            duration = TimeUnit.MINUTES.toMillis(examInformation.examTime)
        } else {
            duration = if (exam != null) TimeUnit.MINUTES.toMillis(exam.time.toLong()) else 0L
        }

        return duration
    }

    // endregion

    // region Rank Formatting

    @JvmStatic
    fun formatRankText(exam: DorteVo?, result: ExamResult): String {

        // Prefixes the chosen text with "* ".
        val rank: String

        // When the exam has participant and pass counts, the text is based on the user's position
        // among them, which requires a position on the result. Otherwise it is a grade based on
        // the result's ratio.
        if (exam?.participants != null && exam.passed != null) {

            val text = QuizUtils.getPerformanceText(
                result.position!!,
                exam.participants!!,
                exam.passed!!
            )

            val level = QuizUtils.getPerformanceLevel(
                result.position!!,
                exam.participants!!,
                exam.passed!!
            )

            rank = String.format("* %s", text)

        } else {

            val text = QuizUtils.getGradeText(result.ratio)
            val level = QuizUtils.getScoreLevel(result.ratio)

            rank = String.format("* %s", text)
        }

        return rank
    }

    // endregion

    // region Post Result

    @JvmStatic
    fun buildPostResultRequest(
        exam: DorteVo?,
        questionViewManagers: List<QuestionState>,
        examInformation: ExamInformation,
        deadline: Long,
        examNote: String?,
        examMark: Int
    ): PostResultRequest {

        // Math.toIntExact throws ArithmeticException when the duration does not fit in an Int.
        val duration = Math.toIntExact(ExamUtils.getExamDurationMillis(exam, examInformation))
        // Despite its name, this is the time still left before the deadline, clamped at 0 once the
        // deadline has passed.
        val elapsed = max(0L, deadline - System.currentTimeMillis())
        // Time spent is the full duration minus the time left. For example, a 1,800,000 ms exam
        // with 600,000 ms remaining gives 1,200,000 ms.
        val timespent = duration - elapsed.toInt()

        val examResult = ExamUtils.createExamResult(
            exam,
            questionViewManagers,
            examInformation
        )

        val answers = ExamUtils.buildAnswers(questionViewManagers)

        val request: PostResultRequest =
            if (exam != null) {
                // True only when the exam is neither running nor finished, and it is sent as 1 in
                // that case and 0 otherwise.
                val finished = !exam.isRunning() && !exam.isFinished()

                PostResultRequest(
                    null,
                    null,
                    examResult.correct,
                    examResult.wrong,
                    answers,
                    exam.id,
                    if (finished) 1 else 0,
                    examNote,
                    duration,
                    timespent,
                    examMark
                )
            } else {
                // Without an exam, the title and total come from the launch information, and the
                // exam id, note and mark are sent as null.
                PostResultRequest(
                    examInformation.title,
                    examInformation.total,
                    examResult.correct,
                    examResult.wrong,
                    answers,
                    null,
                    0,
                    null,
                    duration,
                    timespent,
                    null
                )
            }

        return request
    }

    // endregion

    // region Parse Questions

    @JvmStatic
    fun processQuestion(value: Any?): List<Question>? {

        // Accepts either a List or a String; a null input gives null.
        if (value == null) {
            return null
        }

        try {

            // Anything that is not a List is cast to String. A failed cast, decode or parse is
            // logged and returns null, and a decode result of null also returns null.
            if (value !is List<*>) {

                // Stored questions arrive as an encoded JSON string
                val json = DateConverter.decode(value as String, false) ?: return null

                val type = object : TypeToken<List<Question>>() {
                }.type
                val items: List<Question> = Gson().fromJson(json, type)

                return items
            }
        } catch (e: Exception) {
            Logger.error(e)
            return null
        }

        // A List is turned back into JSON and parsed again so that its elements become Question
        // objects; on failure this branch returns null without logging.
        return try {

            val json = Gson().toJson(value)
            val type = object : TypeToken<List<Question>>() {
            }.type
            val items: List<Question> = Gson().fromJson(json, type)

            items
        } catch (_: Exception) {
            null
        }
    }

    // endregion

    // region Prepare Questions

    @JvmStatic
    fun prepareQuestions(
        exam: DorteVo?,
        dorteVoType: DorteVoType?,
        result: ExamResult?,
        questions: Any?,
        examInformation: ExamInformation,
        topics: List<Category>?
    ): Pair<List<QuestionState>, List<Category>>? {

        // Null, unparseable or empty question data makes the whole preparation return null.
        val items = processQuestion(questions) ?: return null

        if (items.isEmpty()) {
            return null
        }

        val dorteVo = exam

        // The passed-in result is used only for a view-only, non-exam session. In every other
        // case, including when that result is null, it falls back to the exam's own result.
        val examResult = if (examInformation.isViewOnly && !examInformation.isExam) {
            result
        } else {
            null
        } ?: run {
            exam?.result
        }

        // Keeps each category id once, in the order it first appears, and this order fixes the
        // order of the returned category list.
        val categorySet = CopyOnWriteArraySet<Int>()
        val questionCount = HashMap<Int?, Int?>()

        val questionStates = ArrayList<QuestionState>()
        val categoryList = ArrayList<Category>()
        val size = items.size

        for (i in 0 until size) {

            val question = items[i]

            question.category?.let {
                categorySet.add(it)
            }

            val key = question.category
            val mapValue = questionCount[key] ?: 0

            // Questions without a category are not counted under any key.
            question.category?.let {
                questionCount[it] = mapValue + 1
            }

            val questionState = QuestionState()
            questionState.question = question
            // Outside an exam, every question starts skipped, locked and visited; in an exam, none
            // of these flags are set.
            questionState.isSkipped = !examInformation.isExam
            questionState.isLocked = !examInformation.isExam
            questionState.isVisited = !examInformation.isExam
            questionState.isCorrect = true
            questionState.isAnswered = false
            questionState.isIncorrect = false

            if (examInformation.isFavourite) {
                questionState.isFlagged = true
                if (!examInformation.isExam) {
                    questionState.isReviewLater = true
                }
            }

            // Unless the session is view-only, every question is reset to incorrect and not
            // skipped. A view-only, non-exam session that has a result restores each stored mark
            // as the chosen option.
            if (!examInformation.isViewOnly) {
                questionState.isIncorrect = true
                questionState.isSkipped = false
                questionState.isCorrect = false
            } else if (!examInformation.isExam && examResult != null) {
                question.mark?.let {
                    questionState.chosenOption = it
                }
            }

            // Interaction and auto-advance are switched off only while the exam is running and its
            // type is live.
            val isLive = dorteVo != null && dorteVo.isRunning() &&
                    dorteVoType != null && dorteVoType.isLive()

            if (isLive) {
                questionState.isInteractive = false
                questionState.isAutoAdvance = false
            } else {
                questionState.isInteractive = true
                questionState.isAutoAdvance = true
            }

            questionStates.add(questionState)
        }

        for (category in categorySet) {

            // Categories that cannot be matched to a topic are dropped. Each matched topic is a
            // copy whose count is set to the number of questions in that category.
            val topic = CategoryUtils.findClonedCategoryById(topics, category)

            if (topic != null) {
                topic.count = questionCount[topic.id]!!
                categoryList.add(topic)
            }
        }

        val remaining = Pair(questionStates, categoryList)
        return remaining
    }

    // endregion
}
