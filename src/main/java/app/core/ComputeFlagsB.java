/*
 * Holds packed two-float constants, where each float occupies one 32-bit half of a long.
 */
package app.core;

/** Constants of packed two-float values: UNSPECIFIED is the packed unspecified size (both halves NaN). */
public final class ComputeFlagsB {
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;
    public static final int DEFAULT = 0;

    private ComputeFlagsB() {
    }
}
