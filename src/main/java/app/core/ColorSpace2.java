/*
 * Builds an RGB space from chromaticities. The constructor derives the linear RGB to XYZ matrix
 * from the primaries and white point, inverts it for the return trip, and wraps this in two
 * ScaledDoubleFunction objects built with 0 and 1. toXyz applies transfer per component and then
 * the matrix, fromXyz applies the inverse matrix and then transferInverse, and both change the
 * caller's array in place.
 */
package app.core;

/**
 * An RGB color space: primaries and white point give the linear RGB -> XYZ matrix (toXyz, column
 * major) and its inverse (fromXyz); forward / inverse are the raw encoding (OETF) and decoding
 * (EOTF) functions, the transfer fields their versions clamped to [min, max].
 */
public class ColorSpace2 extends ColorSpace3 {
    public final ChromaticityPoint whitePoint;
    public final float[] primaries;
    public final float[] toXyz;
    public final float[] fromXyz;
    public final float min;
    public final float max;
    public final double rangeMin;
    public final double rangeMax;
    public final ColorTransfer forward;
    public final ColorTransfer inverse;
    public final ColorTransfer encodeTransfer;
    public final ColorTransfer transferInverse;
    public final ColorTransfer decodeTransfer;
    public final ColorTransfer transfer;

    public ColorSpace2(String name, float[] primaries, ChromaticityPoint whitePoint, ColorTransfer oetf, ColorTransfer eotf,
                       float min, float max, int id) {
        super(id, ColorSpaceCheck.RGB, name);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.toXyz = computeXyzMatrix(primaries, whitePoint);
        this.fromXyz = invert3x3(toXyz);
        // min, max, forward and inverse are all assigned before this is passed to
        // ScaledDoubleFunction, so they are already set if it reads them there.
        this.min = min;
        this.max = max;
        this.rangeMin = min;
        this.rangeMax = max;
        this.forward = oetf;
        this.inverse = eotf;
        this.encodeTransfer = new ScaledDoubleFunction(this, 0);
        // transferInverse and encodeTransfer are one object, and so are transfer and
        // decodeTransfer.
        this.transferInverse = encodeTransfer;
        this.decodeTransfer = new ScaledDoubleFunction(this, 1);
        this.transfer = decodeTransfer;
    }

    @Override
    public float getMinValue(int component) {
        return min;
    }

    @Override
    public float getMaxValue(int component) {
        return max;
    }

    @Override
    public float[] toXyz(float[] v) {
        // If transfer leaves 1 unchanged, as srgbEotf does, white (1, 1, 1) comes out with Y equal
        // to rY + gY + bY, which computeXyzMatrix makes 1.
        v[0] = (float) transfer.mapValue(v[0]);
        v[1] = (float) transfer.mapValue(v[1]);
        v[2] = (float) transfer.mapValue(v[2]);
        return multiply(toXyz, v);
    }

    @Override
    public float[] fromXyz(float[] v) {
        multiply(fromXyz, v);
        v[0] = (float) transferInverse.mapValue(v[0]);
        v[1] = (float) transferInverse.mapValue(v[1]);
        v[2] = (float) transferInverse.mapValue(v[2]);
        return v;
    }

    /** m (3x3, column major) times v, in place. */
    public static float[] multiply(float[] m, float[] v) {
        // The inputs are copied first, because v[0] and v[1] are overwritten before the later rows
        // read them.
        float v0 = v[0];
        float v1 = v[1];
        float v2 = v[2];
        v[0] = m[0] * v0 + m[3] * v1 + m[6] * v2;
        v[1] = m[1] * v0 + m[4] * v1 + m[7] * v2;
        v[2] = m[2] * v0 + m[5] * v1 + m[8] * v2;
        return v;
    }

    /** The RGB -> XYZ matrix of primaries {rx, ry, gx, gy, bx, by} under the white point. */
    public static float[] computeXyzMatrix(float[] primaries, ChromaticityPoint whitePoint) {
        float rx = primaries[0], ry = primaries[1], gx = primaries[2], gy = primaries[3], bx = primaries[4], by = primaries[5];
        float wx = whitePoint.x, wy = whitePoint.y;
        // These x/y and (1-x)/y ratios form the system solved for each primary's luminance, so
        // that the three primaries add up to the white point at Y = 1. A zero y value or collinear
        // primaries give a zero divisor and infinite or NaN entries.
        float oneRxRy = (1 - rx) / ry, oneGxGy = (1 - gx) / gy, oneBxBy = (1 - bx) / by, oneWxWy = (1 - wx) / wy;
        float rxRy = rx / ry, gxGy = gx / gy, bxBy = bx / by, wxWy = wx / wy;
        float bY = ((oneWxWy - oneRxRy) * (gxGy - rxRy) - (wxWy - rxRy) * (oneGxGy - oneRxRy))
                / ((oneBxBy - oneRxRy) * (gxGy - rxRy) - (bxBy - rxRy) * (oneGxGy - oneRxRy));
        float gY = (wxWy - rxRy - bY * (bxBy - rxRy)) / (gxGy - rxRy);
        // Forces the three luminances to sum to 1, so the white point maps to Y = 1.
        float rY = 1 - gY - bY;
        float rYRy = rY / ry, gYGy = gY / gy, bYBy = bY / by;
        // Each column is one primary converted from xyY to XYZ (X = Y * x / y, then Y, then Z = Y
        // * (1 - x - y) / y), in red, green, blue order.
        return new float[]{
                rYRy * rx, rY, rYRy * (1 - rx - ry),
                gYGy * gx, gY, gYGy * (1 - gx - gy),
                bYBy * bx, bY, bYBy * (1 - bx - by)};
    }

    public static float[] invert3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        // xA, xB and xC are the cofactors of the first row, which give det by expansion. The
        // inverse is the adjugate divided by det, stored column major, and a singular matrix gives
        // infinities or NaN.
        float xA = e * i - f * h, xB = f * g - d * i, xC = d * h - e * g;
        float det = a * xA + b * xB + c * xC;
        float[] inverse = new float[9];
        inverse[0] = xA / det;
        inverse[1] = xB / det;
        inverse[2] = xC / det;
        inverse[3] = (c * h - b * i) / det;
        inverse[4] = (a * i - c * g) / det;
        inverse[5] = (b * g - a * h) / det;
        inverse[6] = (b * f - c * e) / det;
        inverse[7] = (c * d - a * f) / det;
        inverse[8] = (a * e - b * d) / det;
        return inverse;
    }
}
