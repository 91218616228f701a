/*
 * Reads a packed long: the unit type from bits 32 to 39, the value from the low 32 bits.
 */
package app.core;

/** Reads a packed text unit (Compose TextUnit): the unit type bits and the float value. */
public final class SpUnits {
    private SpUnits() {
    }

    /** The unit type: 4294967296 (1 shl 32) for sp, 8589934592 for em, 0 when unspecified. */
    public static long getUnitType(long packed) {
        // For example, 0x100000000 plus the bits of 14f gives sp here and 14 from getFloatValue.
        return packed & 0xFF00000000L;
    }

    public static float getFloatValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
