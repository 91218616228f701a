/*
 * Adds the size to the top-left: offset (10, 20) and size (30, 5) give left 10, top 20, right 40,
 * bottom 25.
 */
package app.core;

/** Builds rectangles from a packed top-left offset and a packed size. */
public final class OutlineFactory {
    private OutlineFactory() {
    }

    public static FloatRect create(long offset, long size) {
        float left = PackedOffset.getX(offset);
        float top = PackedOffset.getY(offset);
        return new FloatRect(left, top, left + Dimension2.getWidth(size), top + Dimension2.getHeight(size));
    }
}
