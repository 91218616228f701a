/*
 * Identifies an image both by url and by an optional cache key; equality, hashing and cache lookup
 * all go through the effective key.
 */
package app.core;

/** An image URL to load; cacheKey names it in the image cache (the URL when empty). */
public final class UrlModel {
    public final String url;
    public String cacheKey = "";

    public UrlModel(String url) {
        this.url = url;
    }

    public UrlModel applyUrl(String key) {
        // A null key is stored as empty, which makes getCacheKey fall back to the url.
        this.cacheKey = key != null ? key : "";
        return this;
    }

    public String getCacheKey() {
        // Url "a.jpg" with key "k" gives "k"; with no key it gives "a.jpg".
        return cacheKey.isEmpty() ? url : cacheKey;
    }

    @Override
    public boolean equals(Object other) {
        // Two models with different urls but the same key are equal, so they count as one cache
        // entry.
        return other instanceof UrlModel && getCacheKey().equals(((UrlModel) other).getCacheKey());
    }

    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
