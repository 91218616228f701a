package app.core;

/** Horizontal alignment as a bias from -1 (start) through 0 (centre) to 1 (end). */
public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
