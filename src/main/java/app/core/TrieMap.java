/*
 * Read-only Map view over a TrieNode: each lookup goes to the node with the key's hash and shift
 * 0, while size is the count passed in, not counted from the node.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** Immutable map held in a {@link TrieNode}; subclasses say how a builder over it is made. */
public abstract class TrieMap extends AbstractMap<Object, Object> {
    public final TrieNode node;
    public final int size;

    public TrieMap(TrieNode node, int size) {
        this.node = node;
        this.size = size;
    }

    @Override
    public boolean containsKey(Object key) {
        // Null keys are allowed: they get hash 0 instead of a hashCode call.
        return node.containsKey(key == null ? 0 : key.hashCode(), 0, key);
    }

    @Override
    public Object get(Object key) {
        return node.get(key == null ? 0 : key.hashCode(), 0, key);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        // An unchecked cast of the node's map; the wrapped view throws
        // UnsupportedOperationException on any write through entries or iterators.
        return Collections.unmodifiableMap((java.util.Map<Object, Object>) node.entries).entrySet();
    }

    public abstract Object createEntryIterator();

    public abstract Object builder();
}
