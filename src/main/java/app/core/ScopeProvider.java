/*
 * Hands out one DownloadScope created when the class loads. Every accessor returns that same
 * object, so records written through one name are seen through the others.
 */
package app.core;

/** The shared export-record store (one DownloadScope) under the names its users call it by, and the app scope. */
public final class ScopeProvider {
    private static final DownloadScope INSTANCE = new DownloadScope();

    private ScopeProvider() {
    }

    public static DownloadScope get() {
        return INSTANCE;
    }

    public static DownloadScope getInstance() {
        return INSTANCE;
    }

    public static DownloadScope getScope() {
        return INSTANCE;
    }

    public static DownloadScope current() {
        return INSTANCE;
    }

    /**
     * Returns the static scope field of AppCoroutineScope rather than making a new scope.
     */
    public static CoroutineScopeImpl getCoroutineScope() {
        return AppCoroutineScope.scope;
    }
}
