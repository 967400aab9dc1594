package com.melnovia.tanim.melnovia.works

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.managers.DataManager

/**
 * Builds the app's workers with what their constructors take, from the app graph
 * ((App) context).appComponent. The workers are marked @HiltWorker/@AssistedInject, but nothing
 * generates their factories here; App hands this one to WorkManager through its Configuration.
 * Any other class name gives null, and WorkManager then falls back to its default factory.
 */
class AppWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            SyncCategoryWorker::class.java.name ->
                SyncCategoryWorker(appContext, workerParameters, dataManager(appContext))
            PushCategoryProgressWorker::class.java.name ->
                PushCategoryProgressWorker(appContext, workerParameters, dataManager(appContext))
            PullCategoryProgressWorker::class.java.name ->
                PullCategoryProgressWorker(appContext, workerParameters, dataManager(appContext))
            NotificationCallbackWorker::class.java.name ->
                NotificationCallbackWorker(appContext, workerParameters, dataManager(appContext))
            NoticeWorker::class.java.name ->
                NoticeWorker(appContext, workerParameters, dataManager(appContext))
            else -> null
        }
    }

    /** The graph's DataManager: its Retrofit ApiService, Room database and session. */
    private fun dataManager(context: Context): DataManager =
        (context.applicationContext as App).appComponent.sessionManager
}
