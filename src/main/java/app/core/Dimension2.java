/*
 * Wraps a width and height packed as two float bit patterns in one long, with the width in the
 * high 32 bits and the height in the low 32 bits. Most of the work is done by static methods on
 * the raw long, and the instance form adds only equality, hashing and text. UNSPECIFIED packs two
 * NaNs and acts as a sentinel that the width and height getters refuse.
 */
package app.core;

public final class Dimension2 {
    public static final long UNSPECIFIED;
    public static final long ZERO = OffsetMath.packFloats(0.0f, 0.0f);
    public static final int ZERO_INT = 0;
    public final long packed;

    static {
        // Float NaN never equals itself, but the packed longs compare by bits, so UNSPECIFIED can
        // be detected with == on the long.
        UNSPECIFIED = OffsetMath.packFloats(Float.NaN, Float.NaN);
    }

    public Dimension2(long j) {
        this.packed = j;
    }

    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Reads the low 32 bits as float bits, so a low word of 0x40000000 gives 2.0f. Throws
     * IllegalStateException for UNSPECIFIED.
     */
    public static final float getHeight(long j) {
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    /**
     * Taking absolute values makes a negative side count by its size, so width -3 and height 2
     * give 2.
     */
    public static final float getMinDimension(long j) {
        return Math.min(Math.abs(getWidth(j)), Math.abs(getHeight(j)));
    }

    public static final float getWidth(long j) {
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j >> 32));
    }

    /**
     * A zero or negative side counts as empty. UNSPECIFIED throws through the getters.
     */
    public static final boolean isEmpty(long j) {
        return getWidth(j) <= 0.0f || getHeight(j) <= 0.0f;
    }

    /**
     * Checks for the sentinel first, so formatting never hits the getters' exception.
     */
    public static String format(long j) {
        if (j == UNSPECIFIED) {
            return "Size.Unspecified";
        }
        return "Size(" + FloatFormat.format(getWidth(j)) + ", " + FloatFormat.format(getHeight(j)) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Dimension2) && this.packed == ((Dimension2) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }

    public static final float xOf(long size) {
        return getWidth(size);
    }

    public static final float yOf(long size) {
        return getHeight(size);
    }

    public static final float width(long size) {
        return getWidth(size);
    }

    public static final float height(long size) {
        return getHeight(size);
    }
}
