/*
 * Shared immutable empty set. AbstractSet's add throws, and its other operations run over the
 * empty iterator.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** The shared empty, unmodifiable set. */
public final class EmptySet extends AbstractSet<Object> implements Serializable {
    public static final Set INSTANCE = new EmptySet();

    private EmptySet() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserializing yields INSTANCE again, so the set stays a single object.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
