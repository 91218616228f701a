/*
 * Converts between XYZ and a lightness-plus-two-axis color space. On the forward path,
 * forwardMatrix maps XYZ to an intermediate triple, each value gets a signed cube root, and
 * backwardMatrix maps the roots to L, a and b. toZ and toXy undo these steps with the precomputed
 * inverse matrices and cubing. The ranges that getMinValue and getMaxValue report match the clamps
 * applied on that reverse path.
 */
package app.core;

public final class LabColorSpace
        extends ColorSpace3 {
    public static final float[] backwardMatrix;
    public static final float[] forwardMatrix;
    public static final float[] inverseBackwardMatrix;
    public static final float[] inverseForwardMatrix;

    @Override
    public final float toZ(final float l, final float a, final float b) {
        // L is clamped to [0, 1] and a and b to [-0.5, 0.5] before inversion, so an input of a =
        // 0.7 is treated as 0.5.
        final float lightness = MathUtils.clamp(l, 0.0f, 1.0f);
        final float greenRed = MathUtils.clamp(a, -0.5f, 0.5f);
        final float blueYellow = MathUtils.clamp(b, -0.5f, 0.5f);
        final float[] matrix = LabColorSpace.inverseBackwardMatrix;
        final float lmsL = ColorMath.mulX(matrix, lightness, greenRed, blueYellow);
        final float lmsM = ColorMath.mulY(matrix, lightness, greenRed, blueYellow);
        final float lmsS = ColorMath.mulZ(matrix, lightness, greenRed, blueYellow);
        // Cubing undoes the forward signed cube root and keeps the sign by itself, since (-0.2)^3
        // = -0.008; only the Z row of inverseForwardMatrix is applied here.
        return ColorMath.mulZ(LabColorSpace.inverseForwardMatrix, lmsL * lmsL * lmsL,
                lmsM * lmsM * lmsM, lmsS * lmsS * lmsS);
    }

    @Override
    public final float getMaxValue(final int component) {
        // Component 0 spans 0 to 1 and any other index spans -0.5 to 0.5, the same bounds toZ and
        // toXy clamp to.
        return (component == 0) ? 1.0f : 0.5f;
    }

    @Override
    public final float getMinValue(final int component) {
        return (component == 0) ? 0.0f : -0.5f;
    }

    @Override
    public final long toXy(final float l, final float a, final float b) {
        final float lightness = MathUtils.clamp(l, 0.0f, 1.0f);
        final float greenRed = MathUtils.clamp(a, -0.5f, 0.5f);
        final float blueYellow = MathUtils.clamp(b, -0.5f, 0.5f);
        final float lmsL = ColorMath.mulX(LabColorSpace.inverseBackwardMatrix, lightness,
                greenRed, blueYellow);
        final float lmsM = ColorMath.mulY(LabColorSpace.inverseBackwardMatrix, lightness, greenRed, blueYellow);
        final float lmsS = ColorMath.mulZ(LabColorSpace.inverseBackwardMatrix, lightness, greenRed, blueYellow);
        // Same inverse chain as toZ, except that the X and Y rows of inverseForwardMatrix are
        // applied to the cubed values.
        final float x = ColorMath.mulX(LabColorSpace.inverseForwardMatrix, lmsL * lmsL * lmsL,
                lmsM * lmsM * lmsM, lmsS * lmsS * lmsS);
        final float y = ColorMath.mulY(LabColorSpace.inverseForwardMatrix, lmsL * lmsL * lmsL,
                lmsM * lmsM * lmsM, lmsS * lmsS * lmsS);
        // Packs x into the high and y into the low 32 bits.
        return (long) Float.floatToRawIntBits(x) << 32
                | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Override
    public final long xyzaToColor(final float x, final float y, final float z, final float alpha,
            final ColorSpace3 colorSpace) {
        final float[] forwardMatrix = LabColorSpace.forwardMatrix;
        final float lmsL = ColorMath.mulX(forwardMatrix, x, y, z);
        final float lmsM = ColorMath.mulY(forwardMatrix, x, y, z);
        final float lmsS = ColorMath.mulZ(forwardMatrix, x, y, z);
        // Math.pow returns NaN for a negative base with a fractional exponent, so the root is
        // taken of the magnitude and the sign is restored: lmsL = -0.008 gives 0.2, then -0.2.
        final float rootL =
                Math.signum(lmsL) * (float) Math.pow(Math.abs(lmsL), 0.33333334F);
        final float rootM = Math.signum(lmsM) * (float) Math.pow(Math.abs(lmsM),
                0.33333334F);
        final float rootS = Math.signum(lmsS) * (float) Math.pow(Math.abs(lmsS),
                0.33333334F);
        final float[] backwardMatrix = LabColorSpace.backwardMatrix;
        return ColorBlend.toColor(ColorMath.mulX(backwardMatrix, rootL, rootM, rootS),
                ColorMath.mulY(backwardMatrix, rootL, rootM, rootS),
                ColorMath.mulZ(backwardMatrix, rootL, rootM, rootS), alpha, colorSpace);
    }

    static {
        // forwardMatrix combines the fixed 3x3 matrix with a chromatic adaptation of
        // ColorAdaptation.STANDARD between the two given reference vectors.
        forwardMatrix = ColorMath.multiply(new float[] { 0.818933f, 0.032984544f, 0.0482003f, 0.36186674f,
                0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f },
                ColorMath.chromaticAdaptation(ColorAdaptation.STANDARD.matrix, new float[] { 0.964212f, 1.0f, 0.8251883f },
                        new float[] { 0.95042855f, 1.0f, 1.0889004f }));
        backwardMatrix = new float[] { 0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f,
                -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f };
        // invert reads the static fields, so these two lines must stay after both assignments;
        // moved earlier, they would receive null.
        inverseForwardMatrix = ColorMath.invert(LabColorSpace.forwardMatrix);
        inverseBackwardMatrix = ColorMath.invert(LabColorSpace.backwardMatrix);
    }

    public LabColorSpace(int id, long model, String name) {
        super(id, model, name);
    }
}
