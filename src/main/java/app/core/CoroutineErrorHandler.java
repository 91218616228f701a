/*
 * Coroutine exception handler that can be placed in a coroutine context; it keeps an ErrorReporter
 * and receives uncaught coroutine exceptions through handleException.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ErrorReporter owner;

    public CoroutineErrorHandler(ErrorReporter errorReporter) {
        // Registering under CoroutineExceptionHandler.Key lets coroutines find this element when
        // an exception goes uncaught.
        super(CoroutineExceptionHandler.Key);
        this.owner = errorReporter;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        this.owner.getClass();
    }
}
