/*
 * Runs as a background job that clears notice data by calling deleteAllCourseTypes on the notice
 * DAO. Hilt builds it from the assisted context and work parameters plus an injected DataManager.
 * Any exception from the delete becomes a failure result. Otherwise the job reports success,
 * including when the database is null and the call is skipped.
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
import kotlinx.coroutines.coroutineScope

@HiltWorker
class NoticeWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val dataManager: DataManager,
) : CoroutineWorker(context, workerParams) {

    private var database: MelnoViaDataBase? = null

    override suspend fun doWork(): ListenableWorker.Result {
        // coroutineScope lets the catch branch end the job early with a labelled return from the
        // scope lambda.
        return coroutineScope {
            try {
                database = dataManager.database
                database?.noticeDao?.deleteAllCourseTypes()
                // The worker's database reference is cleared only if the delete did not throw.
                database = null
            } catch (e: Exception) {
                return@coroutineScope ListenableWorker.Result.failure()
            }

            ListenableWorker.Result.success()
        }
    }
}
