/*
 * An immutable xy pair with conversion to XYZ and value equality on both coordinates.
 */
package app.core;

/** A white point as CIE xy chromaticity coordinates. */
public final class ChromaticityPoint {
    public final float x;
    public final float y;

    public ChromaticityPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The point in CIE XYZ with Y normalized to 1. */
    public float[] toXyz() {
        // For example, x 0.3 and y 0.3 give X 1, Y 1 and Z 0.4/0.3 ≈ 1.33; a y of 0 yields
        // infinite or NaN components.
        return new float[]{x / y, 1.0f, (1.0f - x - y) / y};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChromaticityPoint && ((ChromaticityPoint) other).x == x && ((ChromaticityPoint) other).y == y;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "WhitePoint(x=" + x + ", y=" + y + ")";
    }
}
