/*
 * Group g's five ints start at g*5: field 1 holds the flag bit and count, and field 3 holds the
 * size. search looks up an anchor in a list sorted by resolved location.
 */
package app.core;

import java.util.ArrayList;

/** Reads the packed group fields of a slot table (5 ints per group). */
public final class SlotTableUtils {
    private static final int GROUP_FIELDS = 5;
    private static final int INFO_OFFSET = 1;
    private static final int SIZE_OFFSET = 3;
    private static final int NODE_BIT = 0x40000000;
    private static final int NODE_COUNT_MASK = 0x03FFFFFF;

    private SlotTableUtils() {
    }

    public static int groupSizeAt(int[] groups, int group) {
        return groups[group * GROUP_FIELDS + SIZE_OFFSET];
    }

    public static boolean isEndFlag(int[] groups, int group) {
        return (groups[group * GROUP_FIELDS + INFO_OFFSET] & NODE_BIT) != 0;
    }

    public static int countFlag(int[] groups, int group) {
        // Keeps the low 26 bits; for example, 0x40000003 has the flag bit set and count 3.
        return groups[group * GROUP_FIELDS + INFO_OFFSET] & NODE_COUNT_MASK;
    }

    /**
     * Binary search of anchors (group locations, negative ones counted from effectiveSize) for
     * location: its index, or -(insertion point + 1).
     */
    public static int search(ArrayList anchors, int location, int effectiveSize) {
        int low = 0;
        int high = anchors.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            int value = ((Number) anchors.get(mid)).intValue();
            // A negative anchor counts back from effectiveSize: with size 10, -3 resolves to 7.
            int index = value < 0 ? effectiveSize + value : value;
            if (index < location) {
                low = mid + 1;
            } else if (index > location) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // With anchors 2 and 5, location 4 ends at low 1 and returns -2.
        return -(low + 1);
    }
}
