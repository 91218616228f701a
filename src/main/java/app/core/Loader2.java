/*
 * Implementations pair handles, which says whether a model fits, with buildLoadData, which does
 * the work.
 */
package app.core;

/** Turns a model (a file, a URI, ...) into a fetcher of its data; load is buildLoadData under its other name. */
public interface Loader2 {
    LoadResult buildLoadData(Object model, int width, int height, CacheOptions options);

    boolean handles(Object model);

    /**
     * Adds no checks of its own: returns whatever buildLoadData returns, null included.
     */
    default LoadResult load(Object model, int width, int height, CacheOptions options) {
        return buildLoadData(model, width, height, options);
    }
}
