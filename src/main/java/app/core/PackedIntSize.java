/*
 * Stores the packed long unchanged, with no checks or accessors.
 */
package app.core;

/** Boxed integer size: width in the high 32 bits of one long, height in the low. */
public final class PackedIntSize {
    public final long packedValue;

    public PackedIntSize(long packedValue) {
        this.packedValue = packedValue;
    }
}
