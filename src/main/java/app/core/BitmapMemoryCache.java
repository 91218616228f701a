/*
 * Groups a strong and a weak bitmap cache under one object, so one call trims both at the same
 * level.
 */
package app.core;

/** The image loader's memory cache: a strong cache looked up first, then a weak one; both are trimmed together. */
public final class BitmapMemoryCache {
    public final BitmapCache strongCache;
    public final BitmapCache weakCache;

    public BitmapMemoryCache(BitmapCache strongCache, BitmapCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }

    /**
     * The strong cache is trimmed first, then the weak one, and both get the same level.
     */
    public void trimMemory(int level) {
        strongCache.trimMemory(level);
        weakCache.trimMemory(level);
    }
}
