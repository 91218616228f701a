/*
 * A static bridge to the coroutines library's resumeCancellableWith, so Java code can resume a
 * continuation through its dispatcher. The cancellation callback is accepted but not forwarded.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Resumes a continuation through its dispatcher, unless its job was cancelled meanwhile. */
public final class DispatchedTask {
    private DispatchedTask() {
    }

    /** result is a kotlin.Result value; onCancellation is not used by this coroutines version. */
    public static void resumeCancellableWith(Continuation<Object> continuation, Object result, Function1<Throwable, ?> onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
