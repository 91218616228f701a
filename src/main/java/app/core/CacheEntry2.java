/*
 * Both fields are final, so the recorded size cannot drift from what was set.
 */
package app.core;

/** One value of LruCache with the size it was counted at when put. */
public final class CacheEntry2 {
    public final int size;
    public final Object value;

    public CacheEntry2(int size, Object value) {
        this.size = size;
        this.value = value;
    }
}
