/*
 * Packs two floats' raw bits into one long, the first in the high half, and rejects an index above
 * a size.
 */
package app.core;

public abstract class OffsetFactory {
    public static final long packFloats(float f, float f2) {
        int i = Angle.DEFAULT;
        return (Float.floatToRawIntBits(f2) & 0xffffffffL) | (((long) Float.floatToRawIntBits(f)) << 32);
    }
    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            throw new IndexOutOfBoundsException(ConcatHelper.concat(i, "toIndex (", i2, ") is greater than size (", ")."));
        }
    }
}
