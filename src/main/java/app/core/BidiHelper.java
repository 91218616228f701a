/*
 * Computes the start offset of each child laid along a single line.
 */
package app.core;

/** Packs child sizes against one end of a line; reverse walks the children last to first. */
public final class BidiHelper {
    private BidiHelper() {
    }

    /** Packs the children against the end of a line of totalSize. */
    public static void reorderWithOffset(int totalSize, int[] sizes, int[] output, boolean reverse) {
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        // Example: totalSize 100 with sizes {10, 20, 30} uses 60, so placement starts at 40 and
        // gives {40, 50, 70}; with reverse it gives {90, 70, 40}. Children wider in total than the
        // line give a negative start.
        place(totalSize - used, sizes, output, reverse);
    }

    /** Packs the children against the start of the line. */
    public static void reorderAll(int[] sizes, int[] output, boolean reverse) {
        place(0, sizes, output, reverse);
    }

    private static void place(int start, int[] sizes, int[] output, boolean reverse) {
        int current = start;
        for (int n = 0; n < sizes.length; n++) {
            int index = reverse ? sizes.length - 1 - n : n;
            // Output is written by child index, so reverse changes the positions but not the order
            // of the entries.
            output[index] = current;
            current += sizes[index];
        }
    }
}
