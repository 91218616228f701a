/*
 * table starts as the very array groups holds, so reassigning groups later leaves table on the old
 * array; anchorMap is null until set.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A composition's slot table as read by inspectors: the group fields (5 ints per group, also
 * under table), anchors kept as group locations, and a modification count that invalidates
 * readers.
 */
public class SlotTable2 {
    public int[] groups = new int[0];
    public int[] table = groups;
    public int groupsSize;
    public final ArrayList anchors = new ArrayList();
    public HashMap anchorMap;
    public int modCount;
    public boolean writing;
}
