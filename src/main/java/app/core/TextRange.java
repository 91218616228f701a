/*
 * Wraps a long holding two ints, one in the high 32 bits and one in the low 32 bits. Equality and
 * hashing treat the packed long as a single value.
 */
package app.core;

public final class TextRange {
    public static final int EMPTY_INDEX = 0;
    public static final long EMPTY = PackingUtils.pack(0, 0);
    public final long packed;

    public TextRange(long j) {
        this.packed = j;
    }

    public static String formatRange(long j) {
        StringBuilder sb = new StringBuilder("TextRange(");
        // The high half comes from a shift, and the low half is masked before the int cast. For
        // example, packed 0x0000000200000005 yields 2 and 5.
        sb.append((int) (j >> 32));
        sb.append(", ");
        return PathUtils.format(sb, (int) (j & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof TextRange) && this.packed == ((TextRange) other).packed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return formatRange(this.packed);
    }
}
