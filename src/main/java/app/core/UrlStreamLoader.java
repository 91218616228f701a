/*
 * Pure delegation: both methods forward to one UriResourceLoader built with branch 1, so handles
 * and load data are decided there.
 */
package app.core;

/** Loads URL models by wrapping each URL as a UrlModel for the delegate loader (the URL branch of UriResourceLoader). */
public final class UrlStreamLoader implements Loader2 {
    private final UriResourceLoader loader;

    public UrlStreamLoader(Loader2 delegate) {
        // Built once per loader, not once per request, so every call shares the same wrapper.
        this.loader = new UriResourceLoader(delegate, 1);
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, CacheOptions options) {
        return loader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return loader.handles(model);
    }
}
