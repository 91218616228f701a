/*
 * Iterates a CompactSortedMap in two stages: first the array slots 0 to entryCount-1, then the
 * entries of its overflow map. index keeps counting past entryCount, so any value at or beyond it
 * means the overflow stage. The overflow iterator is created lazily and then reused. remove is
 * allowed once per call to next.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator entryIterator;
    public final CompactSortedMap map;
    public int index = -1;

    public MapEntryIterator(CompactSortedMap map) {
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        // The overflow iterator is only created when the overflow map is non-empty.
        return this.index + 1 < this.map.entryCount || (!this.map.overflowEntries.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        int i = this.index + 1;
        this.index = i;
        return i < this.map.entryCount ? (SortedEntry) this.map.entries[this.index] : (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.canRemove = false;
        int i = CompactSortedMap.modCount;
        CompactSortedMap sortedMap = this.map;
        sortedMap.checkMutable();
        // Removal from the array stage goes through the map. removal from the overflow stage goes
        // through the shared overflow iterator.
        if (this.index < sortedMap.entryCount) {
            int i2 = this.index;
            // index steps back by one so the following next call reads the same array slot again
            // after removeEntry.
            this.index = i2 - 1;
            sortedMap.removeEntry(i2);
        } else {
            getEntryIterator().remove();
        }
    }

    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.map.overflowEntries.entrySet().iterator();
        }
        return this.entryIterator;
    }
}
