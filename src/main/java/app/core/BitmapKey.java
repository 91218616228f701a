/*
 * Cache key made of a byte size and a bitmap config, compared by both values, which returns itself
 * to the pool it was built with when executed.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapKey implements Task4 {
    public Bitmap.Config config;
    public final KeyPool pool;
    public int size;

    public BitmapKey(KeyPool keyPool) {
        this.pool = keyPool;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapKey)) {
            return false;
        }
        BitmapKey bitmapKey = (BitmapKey) obj;
        // Equality looks only at size and config and ignores pool, so keys from different pools
        // with equal values match.
        return this.size == bitmapKey.size && ObjectUtil.equal(this.config, bitmapKey.config);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.size * 31;
        Bitmap.Config config = this.config;
        // The hash is size times 31 plus the config hash, or plus 0 for a null config; e.g. size
        // 100 with no config gives 3100.
        return i + (config != null ? config.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return BitmapUtil.describe(this.size, this.config);
    }

    @Override // app.core.Task4
    public final void execute() {
        // Hands this key back to the pool passed to the constructor, making it available for
        // reuse.
        this.pool.offer(this);
    }
}
