/*
 * Reads text sizes packed into a long whose low 32 bits hold a float and whose next byte picks an
 * entry of unitTypes. toDisplayString renders the value with an sp or em suffix, or as
 * Unspecified.
 */
package app.core;


public abstract class PackedTextUnit {
    /** Unit kinds, indexed by bits 32..39 of a packed value. */
    public static final UnitKind[] unitTypes = new UnitKind[]{
        new UnitKind(0L),
        new UnitKind(4294967296L), new UnitKind(8589934592L)};

    public static final long unspecifiedValue = DiffCallback.packFloatInto(0L, Float.NaN);

    /**
     * Compares raw bits, so two NaN-valued units with identical bits count as equal.
     */
    public static final boolean areEqual(long v1, long v2) {
        return v1 == v2;
    }

    public static final long getUnitType(long v) {
        return unitTypes[(int) ((v & 0xFF00000000L) >>> 32)].value;
    }

    public static String toDisplayString(long textUnit) {
        long unitType = getUnitType(textUnit);
        // For example, 4294967296L ORed with the bits of 16f selects index 1 and prints "16.0.sp".
        return UnitKind.areEqual(unitType, 0L) ? "Unspecified"
                : UnitKind.areEqual(unitType, 4294967296L)
                ? getFloatValue(textUnit) + ".sp"
                : UnitKind.areEqual(unitType, 8589934592L)
                ? getFloatValue(textUnit) + ".em"
                : "Invalid";
    }

    public static final float getFloatValue(long v) {
        return Float.intBitsToFloat((int) (v & 0xFFFFFFFFL));
    }
}
