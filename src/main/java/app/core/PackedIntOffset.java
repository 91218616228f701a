/*
 * Stores the long unchanged and has no accessors; ZERO packs both coordinates as 0, and STABILITY
 * is fixed at 0.
 */
package app.core;

/** Boxed integer offset: x in the high 32 bits of one long, y in the low. */
public final class PackedIntOffset {
    public static final int STABILITY = 0;
    /** The offset (0, 0). */
    public static final long ZERO = 0L;
    public final long packedValue;

    public PackedIntOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
