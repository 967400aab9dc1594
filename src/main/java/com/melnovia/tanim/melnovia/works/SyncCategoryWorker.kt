/*
 * Downloads the category tree from the API inside a WorkManager coroutine job and stores it
 * through the category DAO. Only a successful HTTP reply whose body reports success returns
 * Result.success. Every other outcome, including a thrown exception, ends as Result.failure, so
 * WorkManager does not retry it.
 */
package com.melnovia.tanim.melnovia.works

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase
import com.melnovia.tanim.melnovia.managers.DataManager

class SyncCategoryWorker(context: Context, workerParams: WorkerParameters, private val dataManager: DataManager) :
    CoroutineWorker(context, workerParams) {

    private var database: MelnoViaDataBase? = null


    override suspend fun doWork(): Result {
        try {
            database = dataManager.database
            if (!dataManager.isReady()) return Result.failure()
            // execute() runs the call synchronously on the worker's thread, and a null call gives
            // a null response, which ends as failure.
            val response = dataManager.api.getCategories()?.execute()
            if (response?.isSuccessful == true) {
                val categoryResponse = response.body()
                if (categoryResponse?.success == true) {
                    database?.categoryDao?.insertCategoryTree(
                        categoryResponse.categories
                    )
                    return Result.success()
                }
                return Result.failure()
            } else {
                return Result.failure()
            }

        } catch (e: java.lang.Exception) {
        }

        return Result.failure()
    }

}
