/*
 * Converts colors between spaces and packs them into 64-bit values. transform runs source.toXyz
 * and then destination.fromXyz on one array and hands the result to pack, whose layout depends on
 * whether the destination has id 0. toHalf supplies the 16-bit floats for the non-sRGB layout, and
 * ColorConnector overrides transform to skip the conversion.
 */
package app.core;

/**
 * Converts colors from a source to a destination color space: source values go to XYZ and from
 * there to the destination (no chromatic adaptation between different white points). pack builds
 * the packed long of a color.
 */
public class ColorBase {
    /**
     * Built as a ColorConnector, so sRGB to sRGB packs the input as it is instead of passing
     * through XYZ.
     */
    public static final ColorBase SrgbIdentity = new ColorConnector(ColorSpaces.Srgb, ColorSpaces.Srgb, 1);
    public static final ColorBase SrgbToLinear = new ColorBase(ColorSpaces.Srgb, ColorSpaces.LinearSrgb, 0);
    public static final ColorBase LinearToSrgb = new ColorBase(ColorSpaces.LinearSrgb, ColorSpaces.Srgb, 0);

    public final ColorSpace3 source;
    public final ColorSpace3 destination;
    public final int renderIntent;
    public final float[] transform;

    public ColorBase(ColorSpace3 source, ColorSpace3 destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
        this.transform = null;
    }

    public ColorBase(ColorSpace3 source, ColorSpace3 destination, ColorSpace3 transformDestination, float[] transform) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = 0;
        this.transform = transform;
    }

    public long transform(float r, float g, float b, float a) {
        // toXyz and fromXyz both work in place, so v carries the value from source components
        // through XYZ into destination components.
        float[] v = source.toXyz(new float[]{r, g, b});
        destination.fromXyz(v);
        return pack(v[0], v[1], v[2], a, destination);
    }

    /**
     * The packed color: sRGB (id 0) keeps 8-bit ARGB in the high 32 bits; other spaces keep red,
     * green and blue as half floats (bits 48, 32, 16), alpha as 10 bits at bit 6 and the id in the low 6 bits.
     */
    public static long pack(float r, float g, float b, float a, ColorSpace3 colorSpace) {
        // Alpha is clamped to [0, 1] in both layouts. Colour channels are clamped only in the sRGB
        // layout; half-float channels are not.
        float alpha = Math.max(0f, Math.min(a, 1f));
        if (colorSpace.isSrgb()) {
            // Each 8-bit channel is value * 255, rounded by adding 0.5. For r=1, g=0.5, b=0, a=1
            // this gives FF, 80, 00 and FF, so argb is 0xFFFF8000.
            int argb = ((int) (alpha * 255f + 0.5f) << 24)
                    | ((int) (Math.max(0f, Math.min(r, 1f)) * 255f + 0.5f) << 16)
                    | ((int) (Math.max(0f, Math.min(g, 1f)) * 255f + 0.5f) << 8)
                    | (int) (Math.max(0f, Math.min(b, 1f)) * 255f + 0.5f);
            // ARGB fills the upper half, and the low 32 bits, including the id field, are zero.
            return (argb & 0xFFFFFFFFL) << 32;
        }
        // Alpha becomes 10 bits: 1.0 gives 1023 and 0.5 gives 512.
        long alpha10 = (long) (alpha * 1023f + 0.5f);
        return ((toHalf(r) & 0xFFFFL) << 48) | ((toHalf(g) & 0xFFFFL) << 32) | ((toHalf(b) & 0xFFFFL) << 16)
                | ((alpha10 & 0x3FFL) << 6) | (colorSpace.id & 0x3FL);
    }

    /** The IEEE half-precision bits of f (round to nearest even). */
    public static short toHalf(float f) {
        int bits = Float.floatToRawIntBits(f);
        int sign = (bits >>> 16) & 0x8000;
        int value = bits & 0x7FFFFFFF;
        // Magnitudes of 2^16 and above keep their sign. NaN inputs (full exponent with a non-zero
        // mantissa) map to 0x7E00, and everything else here maps to infinity, 0x7C00.
        if (value >= 0x47800000) {
            return (short) (sign | (value > 0x7F800000 ? 0x7E00 : 0x7C00));
        }
        if (value < 0x38800000) {
            // Magnitudes below 2^-25 become a zero with the input's sign.
            if (value < 0x33000000) {
                return (short) sign;
            }
            int exponent = value >>> 23;
            int mantissa = (value & 0x7FFFFF) | 0x800000;
            int shift = 126 - exponent;
            int half = mantissa >>> (shift + 1);
            int rest = mantissa & ((1 << (shift + 1)) - 1);
            int halfway = 1 << shift;
            if (rest > halfway || (rest == halfway && (half & 1) != 0)) {
                half++;
            }
            return (short) (sign | half);
        }
        // Subtracting 0x38000000 rebiases the exponent from float to half, and the shift drops 13
        // mantissa bits. For example, 1.0f (0x3F800000) gives 0x3C00.
        int half = ((value - 0x38000000) >>> 13);
        int rest = value & 0x1FFF;
        // 0x1000 is half of the dropped bits, and ties round to the even result. A carry out of
        // the mantissa moves into the exponent, so 65520f rounds up to 0x7C00.
        if (rest > 0x1000 || (rest == 0x1000 && (half & 1) != 0)) {
            half++;
        }
        return (short) (sign | half);
    }
}
