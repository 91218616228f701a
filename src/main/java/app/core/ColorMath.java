/*
 * Helpers for chromatic adaptation. composeAdaptation maps both white points into cone space with
 * the given matrix, scales by their ratio through scaleMatrix, and returns to XYZ through the
 * inverse using multiplyMatrix. Every matrix is read column major, with the element at column * 3
 * + row.
 */
package app.core;

/** 3x3 matrix helpers for color conversion; matrices are column major, as in ColorSpace2. */
public final class ColorMath {
    private ColorMath() {
    }

    /** Whether the two white points are the same within 1e-3 on x and y. */
    public static boolean whitePointEquals(ChromaticityPoint a, ChromaticityPoint b) {
        // The same reference counts as equal without reading any coordinates.
        if (a == b) {
            return true;
        }
        return Math.abs(a.x - b.x) < 1e-3f && Math.abs(a.y - b.y) < 1e-3f;
    }

    /** lhs times rhs, as a new matrix. */
    public static float[] multiplyMatrix(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        // Each entry r[col * 3 + row] is the dot product of a row of lhs and a column of rhs. r is
        // a new array, so lhs and rhs may be the same array.
        r[0] = lhs[0] * rhs[0] + lhs[3] * rhs[1] + lhs[6] * rhs[2];
        r[1] = lhs[1] * rhs[0] + lhs[4] * rhs[1] + lhs[7] * rhs[2];
        r[2] = lhs[2] * rhs[0] + lhs[5] * rhs[1] + lhs[8] * rhs[2];
        r[3] = lhs[0] * rhs[3] + lhs[3] * rhs[4] + lhs[6] * rhs[5];
        r[4] = lhs[1] * rhs[3] + lhs[4] * rhs[4] + lhs[7] * rhs[5];
        r[5] = lhs[2] * rhs[3] + lhs[5] * rhs[4] + lhs[8] * rhs[5];
        r[6] = lhs[0] * rhs[6] + lhs[3] * rhs[7] + lhs[6] * rhs[8];
        r[7] = lhs[1] * rhs[6] + lhs[4] * rhs[7] + lhs[7] * rhs[8];
        r[8] = lhs[2] * rhs[6] + lhs[5] * rhs[7] + lhs[8] * rhs[8];
        return r;
    }

    /** The diagonal matrix {diag[0], diag[1], diag[2]} times rhs, as a new matrix. */
    public static float[] scaleMatrix(float[] diag, float[] rhs) {
        // Scales row i of rhs by diag[i]; in column-major order, indexes 0, 3 and 6 make up row 0.
        return new float[]{
                diag[0] * rhs[0], diag[1] * rhs[1], diag[2] * rhs[2],
                diag[0] * rhs[3], diag[1] * rhs[4], diag[2] * rhs[5],
                diag[0] * rhs[6], diag[1] * rhs[7], diag[2] * rhs[8]};
    }

    /**
     * The chromatic adaptation from srcWhite to dstWhite (XYZ) with the cone response matrix:
     * inverse(matrix) * LMS-ratio * matrix. Both white arrays are transformed in place.
     */
    public static float[] composeAdaptation(float[] matrix, float[] srcWhite, float[] dstWhite) {
        float[] srcLms = ColorSpace2.multiply(matrix, srcWhite);
        float[] dstLms = ColorSpace2.multiply(matrix, dstWhite);
        // Ratios of destination to source cone responses. Equal white points give 1, 1, 1, making
        // the result the identity up to rounding, while a zero source component yields infinities
        // or NaN.
        float[] lms = new float[]{dstLms[0] / srcLms[0], dstLms[1] / srcLms[1], dstLms[2] / srcLms[2]};
        return multiplyMatrix(ColorSpace2.invert3x3(matrix), scaleMatrix(lms, matrix));
    }

    /** First component of m times (r0, r1, r2). */
    public static float rowDot0(float[] m, float r0, float r1, float r2) {
        return m[0] * r0 + m[3] * r1 + m[6] * r2;
    }

    /** Second component of m times (r0, r1, r2). */
    public static float rowDot1(float[] m, float r0, float r1, float r2) {
        return m[1] * r0 + m[4] * r1 + m[7] * r2;
    }

    /** Third component of m times (r0, r1, r2). */
    public static float rowDot2(float[] m, float r0, float r1, float r2) {
        return m[2] * r0 + m[5] * r1 + m[8] * r2;
    }
}
