/*
 * A single forward to handleCoroutineException, so which handler runs depends entirely on the
 * context passed in.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Reports a failure of work run by a dispatcher to the context's exception handler (or the thread's). */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }
}
