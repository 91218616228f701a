/*
 * A Lazy that is resolved from the start, holding the value it was given.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;

/** The form a lazy value is serialized in: already initialized with its value. */
public final class SerializedLazy implements Lazy<Object>, Serializable {
    private final Object value;

    public SerializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        // Always true, since the value is fixed in the constructor.
        return true;
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" for a null value instead of throwing.
        return String.valueOf(value);
    }
}
