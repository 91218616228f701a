/*
 * Overrides transform to pack the input directly in the destination's format, skipping XYZ; the
 * output matches the input color only when source and destination are the same space.
 */
package app.core;

/** The connector between a color space and itself: colors pass through unchanged. */
public final class ColorConnector extends ColorBase {

    public ColorConnector(ColorSpace3 source, ColorSpace3 destination, int renderIntent) {
        super(source, destination, renderIntent);
    }

    @Override
    public long transform(float r, float g, float b, float a) {
        return pack(r, g, b, a, destination);
    }
}
