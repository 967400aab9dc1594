/*
 * Lets a coroutine suspend on a Play services Task and receive its result. A task failure becomes
 * a thrown exception, and a task cancellation becomes coroutine cancellation.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    return awaitInternal(this, null)
}

private suspend fun <T> awaitInternal(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    // fast path
    if (task.isComplete) {
        val e = task.exception
        if (e == null) {
            return if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
        } else {
            throw e
        }
    }

    // Otherwise the coroutine suspends until the completion listener resumes it with the result or
    // the exception, or cancels it.
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(ListenerExecutor) {
            val e = it.exception
            if (e == null) {
                @Suppress("UNCHECKED_CAST")
                if (it.isCanceled) cont.cancel() else cont.resume(it.result)
            } else {
                cont.resumeWithException(e)
            }
        }

        // cancelling the coroutine also cancels the underlying task
        if (cancellationTokenSource != null) {
            // The task is cancelled along with the coroutine only when a token source is passed,
            // and await passes null.
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
