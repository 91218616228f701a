/*
 * Static access points for coroutine work. The main dispatcher is read once at class load and
 * shared under two names, and it is wrapped in one DispatcherHolder that is also exposed twice.
 * downloadScope returns a new DownloadScope on every call.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Main-thread dispatchers, the app-wide scope and the export-record store. */
public final class AppScopes {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = main;
    public static final DispatcherHolder holder = new DispatcherHolder(main);
    public static final DispatcherHolder current = holder;
    public static final CoroutineScope scope = AppCoroutineScope.scope;

    private AppScopes() {
    }

    public static DownloadScope downloadScope() {
        return new DownloadScope();
    }
}
