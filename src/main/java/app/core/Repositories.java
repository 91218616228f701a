/*
 * Static-only holder that cannot be instantiated; recordings() asks ScopeProvider.current() on
 * every call and caches nothing, so it returns whatever scope is current at that moment.
 */
package app.core;

/** The app's data stores: recordings() is the export-record store (the one {@link ScopeProvider#current} shares). */
public final class Repositories {
    private Repositories() {
    }

    public static DownloadScope recordings() {
        return ScopeProvider.current();
    }
}
