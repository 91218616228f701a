/*
 * Packed types compare by plain long equality, all bits included.
 */
package app.core;

/** Comparison of packed text-unit types. */
public final class UnitTypes {
    private UnitTypes() {
    }

    public static boolean isEqual(long type, long other) {
        return type == other;
    }
}
