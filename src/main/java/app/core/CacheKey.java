/*
 * Equality needs both the key text and the extras map to match by content, so variants of one
 * request are cached apart.
 */
package app.core;

import java.util.Map;

/** Key of a memory-cached bitmap: the request's key text and the extras that distinguish its variants. */
public final class CacheKey {
    public final String key;
    public final Map<String, String> extras;

    public CacheKey(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && key.equals(((CacheKey) other).key) && extras.equals(((CacheKey) other).extras);
    }

    @Override
    public int hashCode() {
        // Mixes both hashes consistently with equals, so keys that differ only in extras usually
        // land in different buckets.
        return key.hashCode() * 31 + extras.hashCode();
    }
}
