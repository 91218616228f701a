/*
 * Walks the groups of a SlotTable2 from a start index up to endIndex, yielding a SlotGroupIterable
 * for each group and skipping over its nested entries. It fails fast: construction throws
 * ConcurrentModificationException while the table is being written, and next throws if modCount
 * changed after construction.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyIterator implements Iterator, KMappedMarker {
    public final SlotTable2 view;
    public final int endIndex;
    public int cursor;
    public final int expectedModCount;

    public ReadOnlyIterator(SlotTable2 slotTable, int i, int i2) {
        this.view = slotTable;
        this.endIndex = i2;
        this.cursor = i;
        this.expectedModCount = slotTable.modCount;
        if (slotTable.writing) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.endIndex;
    }

    @Override // java.util.Iterator
    public final Object next() {
        SlotTable2 slotTable = this.view;
        if (slotTable.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        int i = this.cursor;
        // Example: cursor 3 with a group size of 4 moves the cursor to 7.
        this.cursor = SlotTableUtils.groupSizeAt(slotTable.table, i) + i;
        return new SlotGroupIterable(slotTable, i, this.expectedModCount);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
