/*
 * Builds one 3×3 matrix that converts linear RGB in the source space into linear RGB in the
 * destination space, then applies it per colour. When the white points match, the matrix is
 * destination.fromXyz × source.toXyz. Otherwise each side whose white is not D50 is
 * Bradford-adapted to D50, so both sides meet in D50 XYZ. transform decodes each channel with the
 * source transfer function, multiplies by the matrix, encodes with the destination's inverse
 * transfer and packs the result with alpha unchanged.
 */
package app.core;

import java.util.Arrays;

public final class ColorTransform extends ColorBase {
    public final ColorSpace2 source;
    public final ColorSpace2 destination;
    public final float[] matrix;

    public ColorTransform(ColorSpace2 source, ColorSpace2 destination, int intent) {
        super(destination, source, destination, null);
        this.source = source;
        this.destination = destination;
        float[] sourceToXyz;
        if (ColorMath.whitePointEquals(source.whitePoint, destination.whitePoint)) {
            sourceToXyz = source.toXyz;
            matrix = ColorMath.multiplyMatrix(destination.fromXyz, sourceToXyz);
        } else {
            // adaptation is required between source and dest
            float[] srcWhiteXyz = source.whitePoint.toXyz();
            float[] dstWhiteXyz = destination.whitePoint.toXyz();
            float[] srcXyz = source.toXyz;
            float[] dstXyz = destination.fromXyz;
            // Composes the Bradford matrix with the source white and a fresh three-element copy of
            // the D50 white, then prepends it so that srcXyz maps source RGB to D50 XYZ.
            if (!ColorMath.whitePointEquals(source.whitePoint, Illuminants.D50)) {
                float[] srcAdaptation = ColorAdaptation.BRADFORD.matrix;
                srcAdaptation =
                        ColorMath.composeAdaptation(srcAdaptation, srcWhiteXyz,
                                Arrays.copyOf(Illuminants.D50XYZ, 3));
                srcXyz = ColorMath.multiplyMatrix(srcAdaptation, srcXyz);
            }
            if (!ColorMath.whitePointEquals(destination.whitePoint, Illuminants.D50)) {
                float[] dstAdaptation = ColorAdaptation.BRADFORD.matrix;
                dstAdaptation =
                        ColorMath.composeAdaptation(dstAdaptation, dstWhiteXyz,
                                Arrays.copyOf(Illuminants.D50XYZ, 3));
                // Starts from destination.toXyz, adapts it to D50 and then inverts it, giving a
                // matrix from D50 XYZ back to destination RGB. When the destination white is
                // already D50, destination.fromXyz is used unchanged.
                dstXyz = destination.toXyz;
                dstXyz = ColorMath.multiplyMatrix(dstAdaptation, dstXyz);
                dstXyz = ColorSpace2.invert3x3(dstXyz);
            }
            // intent 为 3 时按两个白点的比例缩放
            if (intent == 3) {
                float[] whiteScale = new float[]{
                        srcWhiteXyz[0] / dstWhiteXyz[0],
                        srcWhiteXyz[1] / dstWhiteXyz[1],
                        srcWhiteXyz[2] / dstWhiteXyz[2]};
                srcXyz = ColorMath.scaleMatrix(whiteScale, srcXyz);
            }
            // When applied to a colour, srcXyz acts first and dstXyz second.
            matrix = ColorMath.multiplyMatrix(dstXyz, srcXyz);
        }
    }

    @Override
    public final long transform(float r, float g, float b, float a) {
        r = (float) source.transfer.mapValue(r);
        g = (float) source.transfer.mapValue(g);
        b = (float) source.transfer.mapValue(b);

        // Despite their names, x, y and z hold linear destination RGB, each being the dot product
        // of one matrix row with (r, g, b).
        float x = ColorMath.rowDot0(matrix, r, g, b);
        float y = ColorMath.rowDot1(matrix, r, g, b);
        float z = ColorMath.rowDot2(matrix, r, g, b);

        x = (float) destination.transferInverse.mapValue(x);
        y = (float) destination.transferInverse.mapValue(y);
        z = (float) destination.transferInverse.mapValue(z);

        return ColorBase.pack(x, y, z, a, destination);
    }
}
