/*
 * Supplies a Random from a thread-local holder; getRandom fails if the holder yields null.
 */
package app.core;

import java.util.Random;

public final class RandomHolder extends PlatformRandomBase {
    public final IndexedThreadLocal threadLocal = new IndexedThreadLocal(7);

    @Override
    public final Random getRandom() {
        Object obj = threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
