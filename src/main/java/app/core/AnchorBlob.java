/*
 * Stores the centre and size rather than the corners, all fixed at construction. For example,
 * centerX 100 with width 40 spans x from 80 to 120.
 */
package app.core;

/** A small box found on a screenshot (an avatar or bubble anchor): its centre and size in pixels. */
public final class AnchorBlob {
    public final int centerX;
    public final int centerY;
    public final int width;
    public final int height;

    public AnchorBlob(int centerX, int centerY, int width, int height) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }
}
