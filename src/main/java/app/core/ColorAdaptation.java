/*
 * Wraps a 3x3 cone response matrix. BRADFORD lists its values column major, so the first three
 * numbers form the first column, as ColorSpace2.multiply reads it.
 */
package app.core;

/** A chromatic adaptation method: its XYZ to cone response (LMS) matrix, column major. */
public final class ColorAdaptation {
    public static final ColorAdaptation BRADFORD = new ColorAdaptation(new float[]{
            0.8951f, -0.7502f, 0.0389f,
            0.2664f, 1.7135f, -0.0685f,
            -0.1614f, 0.0367f, 1.0296f});

    public final float[] matrix;

    public ColorAdaptation(float[] matrix) {
        this.matrix = matrix;
    }
}
