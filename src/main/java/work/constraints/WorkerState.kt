package work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

/**
 * Built once; `tag` returns this same string on every read.
 */
private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal val tag: String
    get() = TAG

// Completes the future with the result from failure()
internal fun SettableFuture<ListenableWorker.Result>.getIsEnqueued(): Boolean =
    set(
        ListenableWorker.Result
            .failure(),
    )

// Completes the future with the result from retry()
internal fun SettableFuture<ListenableWorker.Result>.getIsRunning(): Boolean =
    set(
        ListenableWorker.Result
            .retry(),
    )
