package helpers

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.progress.QuestionState
import app.util.Logger
import com.melnovia.tanim.melnovia.App
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.TimeUnit

/** Helpers of the exam screen's view model. */
object ExamHelpers {

    /** How many questions have a chosen option (0 = unanswered, as in ExamUtils). */
    @JvmStatic
    fun countAnswered(questions: List<QuestionState>): Int = questions.count { it.chosenOption != 0 }

    /**
     * Schedules a notification for when a live exam's result is published, at [time] today (or
     * at once when that time has passed). A later call replaces an earlier reminder.
     */
    @JvmStatic
    fun scheduleResultReminder(time: LocalTime) {
        val now = LocalDateTime.now()
        val delay = Duration.between(now, now.toLocalDate().atTime(time)).toMillis().coerceAtLeast(0L)
        val request = OneTimeWorkRequest.Builder(ResultReminderWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        try {
            WorkManager.getInstance(App.getContext())
                .enqueueUniqueWork(ResultReminderWorker.WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        } catch (e: IllegalStateException) {
            // WorkManager is not initialised in this process; the reminder is skipped.
            Logger.logException(e)
        }
    }
}
