/*
 * An exception whose message is the coroutine context's text; it skips stack capture, so it is
 * cheap to create and its stack is always empty.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

/** Names the coroutine context of an uncaught failure; attached to it as suppressed, without a stack trace. */
public final class CoroutineTrace extends RuntimeException {
    public CoroutineTrace(CoroutineContext context) {
        super(context.toString());
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
