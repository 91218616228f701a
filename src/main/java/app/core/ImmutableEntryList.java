package app.core;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Read-only list of the entries of an {@code ArrayMapData}; keys and values are
 * stored interleaved, the key at {@code 2 * index} and the value right after it.
 */
public final class ImmutableEntryList extends AbstractImmutableList {
	public final ArrayMapData source;

public ImmutableEntryList(ArrayMapData source) {
		this.source = source;
	}

	@Override
	public Object get(int index) {
		// The index is checked against the logical size, not the array length, because the array
		// may hold spare slots.
		Check.checkIndex(index, source.size);
	int offset = 2 * index;
Object[] objects = source.keysAndValues;
Object key = objects[offset];
		// A null key or value throws here instead of producing an entry that holds null.
		Objects.requireNonNull(key);
Object val = objects[offset + 1];
		Objects.requireNonNull(val);
		return new AbstractMap.SimpleImmutableEntry<>(key, val);
	}

	@Override
	public int size() {
		return source.size;
	}
}
