/*
 * Keeps a slot state that is null while free and otherwise holds emptyLocked, unlocked or a parked
 * continuation. allocateLocked claims a free slot as emptyLocked, lockSuspend parks the caller
 * there, unlock resumes the parked caller or marks the slot unlocked, and freeLocked clears it to
 * null. Every change goes through one atomic updater on _state.
 */
package sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES

internal class Mutex : AbstractSharedFlowSlot<WebviewClientInjector>() {
    companion object {
        private val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Mutex::class.java, Any::class.java, "_state")
    }

    @Volatile
    private var _state: Any? = null

    override fun allocateLocked(owner: WebviewClientInjector): Boolean {
        if (stateUpdater[this] != null) return false
        stateUpdater.set(this, MutexSymbols.emptyLocked)
        return true
    }

    /**
     * Suspends only while the state is still emptyLocked, storing the continuation in its place.
     * In any other state, including unlocked or null, the caller resumes at once and the state is
     * left unchanged.
     */
    suspend fun lockSuspend() = suspendCancellableCoroutine<Unit>{ cont ->
        if (!stateUpdater.compareAndSet(this, MutexSymbols.emptyLocked, cont)) cont.resume(Unit)
        else return@suspendCancellableCoroutine
    }

    override fun freeLocked(owner: WebviewClientInjector): Array<Continuation<Unit>?>  {
        stateUpdater.set(this, null)
        return EMPTY_RESUMES
    }

    fun unlock() {
        while (true) { // lock-free loop on state
            val state = stateUpdater[this] ?: return // not locked
            if (state === MutexSymbols.unlocked) {

                return
            }
            // When nothing is waiting, the state is marked unlocked so a later lockSuspend returns
            // without suspending. A failed compare-and-set means the state changed, so the loop
            // reads it again.
            if (state === MutexSymbols.emptyLocked) {
                if (stateUpdater.compareAndSet(this, state, MutexSymbols.unlocked)) {
                    return
                }

            } else { // waiter
                if (stateUpdater.compareAndSet(this, state, MutexSymbols.emptyLocked)) {
                    // took the waiter out of the state, resume it
                    val waiter = state as Continuation<Unit>
                    waiter.resume(Unit)

                    return
                }
            }
        }
    }

    // Sets the state back to emptyLocked and reports whether it was unlocked before.
    fun tryUnlock(): Boolean {
        val prevState = stateUpdater.getAndSet(this, MutexSymbols.emptyLocked)!!
        return prevState === MutexSymbols.unlocked
    }
}
