/*
 * Immutable; a bias between the ends places content proportionally, so 0.5 is halfway from centre
 * to bottom.
 */
package app.core;

/** Vertical alignment by bias: -1 top, 0 centre, 1 bottom. */
public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
