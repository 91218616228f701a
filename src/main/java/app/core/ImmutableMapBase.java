/*
 * Gives the immutable maps lazy, cached entry-set and values views. The first call to entrySet or
 * values asks the subclass to build the collection and keeps it in a transient field, and later
 * calls return that same object. The transient fields are not serialized; writeReplace stands in a
 * LinkedHashMap copy, which keeps the map's iteration order.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Base of the immutable maps: a subclass gives get and size and builds its entry set and values
 * once, on first use. Every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableMapBase extends AbstractMap implements Serializable {
    public transient ImmutableCollection entrySet;
    public transient ImmutableCollection values;

    @Override
    public abstract Object get(Object key);

    @Override
    public abstract int size();

    /** True when hashCode is cheap enough to compute on every call. */
    public abstract boolean isHashCodeFast();

    public abstract ImmutableCollection createValues();

    public abstract ImmutableCollection createEntrySet();

    @Override
    public final Set entrySet() {
        ImmutableCollection result = this.entrySet;
        if (result == null) {
            result = createEntrySet();
            this.entrySet = result;
        }
        // createEntrySet must return a collection that also implements Set, or this cast throws
        // ClassCastException.
        return (Set) result;
    }

    @Override
    public final Collection values() {
        ImmutableCollection result = this.values;
        if (result == null) {
            result = createValues();
            this.values = result;
        }
        return result;
    }

    /** Serialized as a plain copy of its entries. */
    public Object writeReplace() {
        return new LinkedHashMap(this);
    }
}
