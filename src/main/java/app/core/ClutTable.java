/*
 * Pairs a table id with three ARGB entry arrays, one per pixel depth. The constructor stores the
 * array references as given, so later changes to those arrays show through.
 */
package app.core;

/** A colour look-up table of a DVB subtitle page: its id and the 2-, 4- and 8-bit ARGB entries. */
public final class ClutTable {
    public final int id;
    public final int[] entries2Bit;
    public final int[] entries4Bit;
    public final int[] entries8Bit;

    public ClutTable(int id, int[] entries2Bit, int[] entries4Bit, int[] entries8Bit) {
        this.id = id;
        this.entries2Bit = entries2Bit;
        this.entries4Bit = entries4Bit;
        this.entries8Bit = entries8Bit;
    }
}
