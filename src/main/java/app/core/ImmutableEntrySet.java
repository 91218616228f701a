/*
 * Read-only set view of a map's entries, backed by a flat array that alternates keys and values.
 * Iteration and array copying go through an ImmutableEntryList that is built on first use and
 * cached in cachedList. Membership is answered by looking the key up in the owning ModuleMap.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends CachingImmutableSet {
	public final transient Object[] entries;
	public final transient int length;
	public final transient ModuleMap map;

	public ImmutableEntrySet(ModuleMap map, Object[] entries) {
		this.map = map;
		this.entries = entries;
		// entries holds each key followed by its value, so there are half as many entries.
		this.length = entries.length / 2;
	}

	@Override
	public final int size() {
		return length;
	}

	@Override
	public final Iterator iterator() {
		ImmutableList list = cachedList;
		if (list == null) {
			list = new ImmutableEntryList(this);
			cachedList = list;
		}
		return list.listIterator(0);
	}

	@Override
	public final boolean contains(Object object) {
		if (object instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) object;
			Object key = entry.getKey();
			Object value = entry.getValue();
			// Only a non-null value equal to the map's value for that key counts, so an entry
			// whose value is null is never contained.
			if (value != null && value.equals(map.get(key))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int copyIntoArray(Object[] dest) {
		ImmutableList list = cachedList;
		if (list == null) {
			list = new ImmutableEntryList(this);
			cachedList = list;
		}
		return list.copyIntoArray(dest);
	}
}
