/*
 * Memoizes the result of a CancelSignal. getValue runs the initializer while cachedValue still
 * holds the MmkvStore.UNINITIALIZED sentinel, then serves the stored value.
 */
package app.core;

import java.io.Serializable;
import kotlin.Lazy;

public final class LazyValue implements Lazy, Serializable {
    public CancelSignal initializer;
    public Object cachedValue;

    @Override
    public final Object getValue() {
        if (this.cachedValue == MmkvStore.UNINITIALIZED) {
            CancelSignal cancelSignal = this.initializer;
            // Throws if the value is still uninitialized but the initializer is already null.
            Intrinsics.checkNotNull(cancelSignal);
            this.cachedValue = cancelSignal.invoke();
            // Cleared only after invoke returns; if invoke throws, the sentinel and the
            // initializer both remain, so the next call retries.
            this.initializer = null;
        }
        return this.cachedValue;
    }

    @Override
    public final boolean isInitialized() {
        return this.cachedValue != MmkvStore.UNINITIALIZED;
    }

    private final Object writeReplace() {
        // Serializing forces initialization and writes a SerializedLazy holding the value in its
        // place.
        return new SerializedLazy(getValue());
    }

    @Override
    public final String toString() {
        // Does not trigger initialization.
        return this.cachedValue != MmkvStore.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
