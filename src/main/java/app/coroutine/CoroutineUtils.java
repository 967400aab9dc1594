/*
 * Starts coroutines by resuming an intercepted continuation with Unit through the cancellable
 * dispatch path. startCoroutineWithReceiver first builds the coroutine from a block and its
 * receiver, while startCoroutineDirect resumes a continuation that already exists. If either start
 * throws, resumeWithException hands the failure to the completion continuation and then rethrows
 * it unchanged through sneakyThrow, so the caller sees it too.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoroutineUtils {
    // Reports the failure to the completion and then rethrows it.
    private static final void resumeWithException(final Continuation completion, final Throwable exception) {
        Result.Companion companion = Result.Companion;
        completion.resumeWith(Result.b(ResultKt.createFailure(exception)));
        // sneakyThrow throws by itself; the throw keyword only tells the compiler that this path
        // ends, and it lets checked exceptions pass without a throws clause.
        throw sneakyThrow(exception);
    }

    /**
     * Starts the block with the given receiver as a cancellable coroutine.
     * If starting fails, the [completion] continuation is resumed with the exception.
     **/
    public static final void startCoroutineWithReceiver(final Function2 block,
                                                        final Object receiver,
                                                        final Continuation completion,
                                                        final Function1 onException) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.b(Unit.INSTANCE), onException);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Uses null for onException when the mask contains 4.
    public static void startCoroutineWithReceiverDefault(Function2 block, Object receiver, Continuation completion, Function1 onException, int mask, Object marker) {
        // Only bit 4 of mask is tested. A mask of 4 or 6 passes null, while 0 or 2 keeps the given
        // onException.
        startCoroutineWithReceiver(block, receiver, completion, (mask & 4) != 0 ? null : onException);
    }

    public static final void startCoroutineDirect(final Continuation continuation,
                                                final Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.b(Unit.INSTANCE), null, 2, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
     * RuntimeException return type exists only so that callers can write throw in front of the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
