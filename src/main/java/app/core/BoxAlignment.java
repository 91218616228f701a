/*
 * An immutable pair of horizontal and vertical bias, with shared presets for top-start and center.
 */
package app.core;

/** A 2-D alignment given as horizontal and vertical bias in [-1, 1] (-1 = start/top, 0 = center, 1 = end/bottom). */
public final class BoxAlignment {
    /**
     * Both biases are -1, which places content at the start and top edges.
     */
    public static final BoxAlignment TOP_START = new BoxAlignment(-1f, -1f);
    public static final BoxAlignment CENTER = new BoxAlignment(0f, 0f);

    public final float horizontalBias;
    public final float verticalBias;

    public BoxAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
