/*
 * All four readers forward to Dimension2, so width matches getWidth and height matches getHeight
 * for the same long; none of them reads the instance's packedValue.
 */
package app.core;

/** Boxed size: width and height as float bits in one long (width high). */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float getWidth(long packed) {
        return Dimension2.getWidth(packed);
    }

    public static float getHeight(long packed) {
        return Dimension2.getHeight(packed);
    }

    public static float width(long packed) {
        return Dimension2.getWidth(packed);
    }

    public static float height(long packed) {
        return Dimension2.getHeight(packed);
    }
}
