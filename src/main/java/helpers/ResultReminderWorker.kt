/*
 * Runs once per enqueued request and posts a single notification.
 * ExamHelpers.scheduleResultReminder enqueues it as unique work under WORK_NAME, so at most one
 * reminder is pending at a time.
 */
package helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.nav.StringRes

/**
 * Tells the user that a live exam's result is published. Tapping the notification opens the app
 * with the action extra RESULT, which MainActivity routes to the results screen.
 */
class ResultReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return Result.success()
        intent.putExtra("action", "RESULT")
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. With request code
        // 0 and FLAG_UPDATE_CURRENT, a later reminder reuses this PendingIntent and refreshes its
        // extras.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = context.getString(StringRes.notificationChannelId)
        val manager = NotificationManagerCompat.from(context)
        // Notification channels exist only from API 26. Creating one that already exists does not
        // reset the user's settings for it, so doing this on every run is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId, context.getString(StringRes.notificationChannelName),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle("Result published")
            .setContentText("The result of your live exam is out. Tap to see it.")
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Without the notification permission the post is skipped, and the work still reports
        // success.
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // The notification permission was not granted.
        }
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "live_exam_result_reminder"
        /**
         * A fixed id means a new reminder replaces one still showing rather than stacking.
         */
        private const val NOTIFICATION_ID = 7001
    }
}
