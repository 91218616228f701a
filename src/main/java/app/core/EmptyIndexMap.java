/*
 * Shared immutable empty map on AbstractMap. Every lookup runs over the empty entry set, so get
 * gives null and containsKey gives false.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The shared empty, unmodifiable map. */
public final class EmptyIndexMap extends AbstractMap<Object, Object> implements Serializable {
    public static final Map INSTANCE = new EmptyIndexMap();
    public static final Map EMPTY = INSTANCE;
    public static final Map EMPTY_MAP = INSTANCE;

    private EmptyIndexMap() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    /**
     * Deserializing yields the single INSTANCE again.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
