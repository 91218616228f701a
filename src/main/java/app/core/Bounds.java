/*
 * Holds an immutable pair of non-negative before and after tolerances with value equality,
 * together with a static range check for an offset and a count. The static block builds ZERO as
 * the (0, 0) pair.
 */
package app.core;

public final class Bounds {
    public static final Bounds ZERO;
    public final long toleranceBefore;
    public final long toleranceAfter;

    static {
        Bounds zero = new Bounds(0, 0);
        new Bounds(Long.MAX_VALUE, Long.MAX_VALUE);
        new Bounds(Long.MAX_VALUE, 0);
        new Bounds(0, Long.MAX_VALUE);
        ZERO = zero;
    }

    /**
     * Both tolerances must be zero or more; Check.argument is applied to each before either field
     * is set.
     */
    public Bounds(long toleranceBefore, long toleranceAfter) {
        Check.argument(toleranceBefore >= 0);
        Check.argument(toleranceAfter >= 0);
        this.toleranceBefore = toleranceBefore;
        this.toleranceAfter = toleranceAfter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Bounds.class == obj.getClass()) {
            Bounds other = (Bounds) obj;
            return this.toleranceBefore == other.toleranceBefore && this.toleranceAfter == other.toleranceAfter;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The casts keep only the low 32 bits of each long. For example, before=1 and after=2 give
        // 1*31+2 = 33.
        return (int) this.toleranceAfter + (((int) this.toleranceBefore) * 31);
    }

    /** Throws ArrayIndexOutOfBoundsException unless [offset, offset + count) lies within [0, size). */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        // (offset | count) < 0 is true when either value is negative, because the OR keeps a set
        // sign bit. Testing size - offset < count avoids the overflow that offset + count could
        // cause. For example, size=10, offset=8, count=3 gives 2 < 3 and throws.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
