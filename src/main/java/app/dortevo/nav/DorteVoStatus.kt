/*
 * Maps an exam to its status drawable, label and badge color by one rule: ended values 0, 1 and 2
 * mean upcoming, running and finished, and any other value is judged by the result, passed when
 * the mark reaches the cut mark, or archived when there is no result. All three methods repeat
 * this rule, so any change to it has to be made in each.
 */
package app.dortevo.nav

import app.nav.ColorIds
import app.nav.DrawableIds
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo

object DorteVoStatus {

    /** Get the status drawable resource ID for an exam. */
    fun getStatusResId(syllabusExam: DorteVo): Int {
        val ended = syllabusExam.ended
        var hasPassed = false
        if (syllabusExam.result != null) {
            // cutMark must be non-null whenever a result exists; a mark of 60 against a cut mark
            // of 60 counts as passed.
            hasPassed = syllabusExam.result!!.mark.toFloat() >= syllabusExam.cutMark!!
        }

        val hasResult = syllabusExam.result != null

        // Pass or fail matters only for ended values outside 0 to 2; a passed result reuses the
        // active drawable and a failed one the ended drawable.
        return when (ended) {
            0 -> DrawableIds.drawableUpcoming
            1 -> DrawableIds.drawableActive
            2 -> DrawableIds.drawableEnded
            else -> if (hasResult) {
                if (hasPassed) DrawableIds.drawableActive else DrawableIds.drawableEnded
            } else {
                DrawableIds.drawableArchived
            }
        }
    }

    /** Get the human-readable status text for an exam. */
    fun getStatusText(syllabusExam: DorteVo): String {
        val ended = syllabusExam.ended
        var hasPassed = false
        if (syllabusExam.result != null) {
            hasPassed = syllabusExam.result!!.mark.toFloat() >= syllabusExam.cutMark!!
        }

        val hasResult = syllabusExam.result != null

        return when (ended) {
            0 -> "Upcoming"
            1 -> "Running"
            2 -> "Finished"
            else -> if (hasResult) {
                if (hasPassed) "Passed" else "Failed"
            } else {
                "Archived"
            }
        }
    }

    /** Get the status badge color resource ID for an exam. */
    fun getStatusBadgeResId(syllabusExam: DorteVo): Int {
        val ended = syllabusExam.ended
        var hasPassed = false
        if (syllabusExam.result != null) {
            hasPassed = syllabusExam.result!!.mark.toFloat() >= syllabusExam.cutMark!!
        }

        val hasResult = syllabusExam.result != null

        return when (ended) {
            0 -> ColorIds.colorUpcoming
            1 -> ColorIds.colorActive
            2 -> ColorIds.colorEnded
            else -> if (hasResult) {
                // Passed and failed results reuse the active and ended colors rather than colors
                // of their own.
                if (hasPassed) ColorIds.colorActive else ColorIds.colorEnded
            } else {
                ColorIds.colorArchived
            }
        }
    }
}
