/*
 * A four-entry table, indexed by focus, of bit shifts for reading heights out of a packed
 * constraint long.
 */
package app.core;

/**
 * Bit offsets of the minimum height in packed layout constraints, by the constraints' focus
 * (width bits 16, 18, 15, 13); the maximum height sits 31 bits above it.
 */
public final class ConstraintShifts {
    public static final int[] heightOffsets = {18, 20, 17, 15};

    private ConstraintShifts() {
    }
}
