/*
 * Map entry whose key and value are fixed at construction; setValue always throws
 * UnsupportedOperationException.
 */
package app.core;

import java.io.Serializable;

public final class ImmutableEntry extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    /**
     * value is declared as ValueType but stored and returned as Object.
     */
    public ImmutableEntry(Object key, ValueType value) {
        this.key = key;
        this.value = value;
    }

    @Override public final Object getKey() {
        return key;
    }

    @Override public final Object getValue() {
        return value;
    }

    @Override public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
