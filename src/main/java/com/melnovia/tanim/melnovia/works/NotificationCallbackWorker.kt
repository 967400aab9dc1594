/*
 * Replays stored notification callbacks once DataManager is ready and logged in. It reads every
 * saved record, calls uploadKeys with its url, and deletes the record only after a successful
 * response, so failed records stay for a later run. Records are sent one at a time with a pause
 * after each one. Only the readiness and login checks return failure. Any exception stops the
 * loop, and the job still reports success.
 */
package com.melnovia.tanim.melnovia.works

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase
import com.melnovia.tanim.melnovia.managers.DataManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import app.util.Logger

@HiltWorker
class NotificationCallbackWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val dataManager: DataManager,
) : CoroutineWorker(context, workerParams) {

    private var database: MelnoViaDataBase? = null

    override suspend fun doWork(): ListenableWorker.Result {
        try {
            database = dataManager.database
            if (!dataManager.isReady) return ListenableWorker.Result.failure()
            if (!dataManager.isLoggedIn) return ListenableWorker.Result.failure()

            val workHistory = dataManager.database.notificationCallbackDao.getAllResult()

            workHistory.forEach {
                // execute() waits for the response before the loop continues, so uploads never
                // overlap.
                val response = dataManager.api.uploadKeys(it.url).execute()
                Logger.log("response %s", response.toString())
                // The 10000 ms pause follows every record, even the last one, so three records
                // take at least 30 seconds.
                delay(10000L)

                if (response.isSuccessful) dataManager.database.notificationCallbackDao.delete(it.url)
            }
        } catch (err: Exception) {
            // Errors are ignored; the work is still reported as successful.
        }
        return ListenableWorker.Result.success()
    }
}
