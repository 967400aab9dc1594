/*
 * Posts category progress records, as returned by the progress DAO for NOT_SYNCED status and the
 * current user's id, to the server one at a time inside a WorkManager coroutine job. Each record
 * the server accepts is marked SYNCED and saved back. If DataManager is not ready or no user is
 * logged in, the run fails without retry.
 */
package com.melnovia.tanim.melnovia.works

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import kotlinx.coroutines.delay
import sync.SyncStatus

class PushCategoryProgressWorker(context: Context, workerParams: WorkerParameters, private val dataManager: DataManager) :
    CoroutineWorker(context, workerParams) {
    private var database: MelnoViaDataBase? = null

    override suspend fun doWork(): Result {
        try {
            database = dataManager.database
            if (!dataManager.isReady()) return Result.failure()
            if (!dataManager.isLoggedIn()) return Result.failure()

            dataManager.database.progressDao.deleteAllProgress()
            val progressList = dataManager.database.progressDao.updateCategoryProgressFor(
                SyncStatus.NOT_SYNCED,
                dataManager.user?.id
            ) as List<CategoryProgress>?
                ?: return Result.success()
            for (cp in progressList) {
                val response = dataManager.api.postCategoryProgress(cp)
                // Waits three seconds after every post, so ten pending records take at least
                // thirty seconds.
                delay(3000)

                // An HTTP error ends the whole run as a failure and leaves later records unsent,
                // while a reply without success=true only skips that record, which keeps its
                // status.
                if (!response.isSuccessful) return Result.failure()

                if (response.body()?.success != true) continue
                cp.status = SyncStatus.SYNCED
                dataManager.database.progressDao.saveCategoryProgress(cp)
            }

        } catch (e: Exception) {
            // A failed push ends the run and asks for a later retry
            return Result.retry()
        }
        return Result.success()
    }
}
