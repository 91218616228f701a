/*
 * One shared scope backed by a supervisor job with no parent. Nothing here cancels it, and its
 * children start on the main dispatcher, so blocking work must switch dispatchers.
 */
package app.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The application-wide scope: lives as long as the process, on the main thread; one failing child does not cancel the others. */
public final class AppCoroutineScope {
    public static final CoroutineScopeImpl scope =
            new CoroutineScopeImpl(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    private AppCoroutineScope() {
    }
}
