/*
 * Presents the keys of a BackingMap as a read-only set. Membership and size come straight from the
 * map, and iteration is handled by a KeySetIterator built with absentValue.
 */
package app.core;

import java.util.Iterator;

public final class KeySetView extends BaseSet implements KeySet {
    public final BackingMap map;
    public final Object absentValue;
    public final Object sentinel;

    /**
     * The shared empty view uses NullMarker.INSTANCE as both marker values over BackingMap.EMPTY.
     */
    public static final KeySetView EMPTY = new KeySetView(NullMarker.INSTANCE, NullMarker.INSTANCE, BackingMap.EMPTY);

    public KeySetView(Object absentValue, Object sentinel, BackingMap backingMap) {
        super();
        this.absentValue = absentValue;
        this.sentinel = sentinel;
        this.map = backingMap;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this.absentValue, this.map);
    }

    @Override
    public final int size() {
        // The size is read from the map's size field on each call, so the view follows changes to
        // the map.
        return this.map.size;
    }

}
