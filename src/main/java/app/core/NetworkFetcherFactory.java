/*
 * Holds what a network fetcher needs. callFactory and diskCache are kotlin Lazy values, so neither
 * the HTTP client nor the cache is built when this factory is built.
 */
package app.core;

import kotlin.Lazy;

/** Fetcher factory for network image URIs: the HTTP call factory, the disk cache, and whether cache headers count. */
public final class NetworkFetcherFactory {
    public final Lazy callFactory;
    public final Lazy diskCache;
    public final boolean respectCacheHeaders;

    public NetworkFetcherFactory(Lazy callFactory, Lazy diskCache, boolean respectCacheHeaders) {
        this.callFactory = callFactory;
        this.diskCache = diskCache;
        this.respectCacheHeaders = respectCacheHeaders;
    }
}
