/*
 * lazy only forwards to lazyValue. Both return a new LazyValue that holds the given initializer
 * and whose cache starts at the MmkvStore.UNINITIALIZED marker.
 */
package app.core;

/** Makes lazy values: the initializer runs on first read, and its result is kept. */
public final class LazyKt {
    private LazyKt() {
    }

    public static LazyValue lazyValue(CancelSignal initializer) {
        LazyValue value = new LazyValue();
        value.initializer = initializer;
        value.cachedValue = MmkvStore.UNINITIALIZED;
        return value;
    }

    public static LazyValue lazy(CancelSignal initializer) {
        return lazyValue(initializer);
    }
}
