/*
 * One shared, immutable empty list: size is always 0, every get throws, and the four constants all
 * point at the same object.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, unmodifiable list. */
public final class Empty extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final Empty INSTANCE = new Empty();
    public static final Empty LIST = INSTANCE;
    public static final Empty EMPTY_LIST = INSTANCE;
    public static final Empty EMPTY = INSTANCE;

    private Empty() {
    }

    @Override
    public Object get(int index) {
        // Every index is out of range here, including 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    /**
     * Deserializing yields INSTANCE again, so only one instance ever exists and identity
     * comparisons keep working.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
