/*
 * Presents a KeyValueArray's interleaved key and value slots as a read-only list of map entries,
 * building a fresh immutable entry on each get and taking its size from the source.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryPairList extends ImmutableList {
    public final KeyValueArray source;

    public EntryPairList(KeyValueArray source) {
        super(1);
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        FloatMath.checkIndex(index, source.size);
        // keys and values are stored interleaved
        int keyIndex = index * 2;
        // Index 3 reads slots 6 and 7; a null key or value throws NullPointerException instead of
        // returning a partial entry.
        Object key = Objects.requireNonNull(source.pairs[keyIndex]);
        Object value = Objects.requireNonNull(source.pairs[keyIndex + 1]);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return source.size;
    }
}
