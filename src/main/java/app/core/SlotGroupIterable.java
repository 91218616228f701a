/*
 * Iterates over the children of one group in a SlotTable2, comparing the table's modCount with the
 * version captured at construction so that iterator() refuses a table that has changed since. The
 * returned ReadOnlyIterator is given start + 1 and start plus the group's size as its bounds.
 */
package app.core;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SlotGroupIterable implements Iterable, KMappedMarker {
  public final SlotTable2 table;
  public final int start;
  public final int version;

  public SlotGroupIterable(SlotTable2 slotTable, int group, int version) {
    this.table = slotTable;
    this.start = group;
    this.version = version;
  }

  @Override
  public final Iterator iterator() {
    SlotTable2 slotTable = this.table;
    if (slotTable.modCount != this.version) {
      throw new ConcurrentModificationException();
    }
    HashMap hashMap = slotTable.anchorMap;
    Object obj = null;
    // When the table keeps anchors, the anchor for start is looked up in the sorted anchor list;
    // this fails while a writer is active.
    if (hashMap != null) {
      if (slotTable.writing) {
        NoticeResponse.fail("use active SlotWriter to crate an anchor for location instead".toString());
        throw null;
      }
      int i = this.start;
      // A start outside 0 to groupsSize skips the search and leaves obj null.
      if (i >= 0 && i < slotTable.groupsSize) {
        ArrayList arrayList = slotTable.anchors;
        int search = SlotTableUtils.search(arrayList, i,
            slotTable.groupsSize);
        if (search >= 0) {
          obj = arrayList.get(search);
        }
      }
    }
    if (obj != null) {
      AnchorData anchorDataFor = (AnchorData) hashMap.get(obj);
    }
    // For example, start 4 with a group size of 3 passes 5 and 7 as the bounds.
    return new ReadOnlyIterator(slotTable, start + 1,
          start + SlotTableUtils.groupSizeAt(slotTable.groups, start));
  }
}
