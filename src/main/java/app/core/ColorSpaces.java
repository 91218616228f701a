/*
 * Creates the predefined RGB spaces from shared sRGB primaries, a D65 white point and sRGB-shaped
 * transfer curves. The static block then registers each space at its id in colorSpaces for lookup,
 * and the unregistered slots stay null.
 */
package app.core;

import java.util.function.DoubleUnaryOperator;

/** The predefined color spaces; colorSpaces is indexed by color space id (the low 6 bits of a packed color). */
public final class ColorSpaces {
    /**
     * Declared before the spaces because Java initialises static fields in textual order;
     * otherwise their constructors would receive null primaries.
     */
    private static final float[] SRGB_PRIMARIES = {0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f};

    public static final ColorSpace2 Srgb = new ColorSpace2("sRGB IEC61966-2.1", SRGB_PRIMARIES, Illuminants.D65,
            fn(ColorSpaces::srgbOetf), fn(ColorSpaces::srgbEotf), 0f, 1f, 0);
    public static final ColorSpace2 LinearSrgb = new ColorSpace2("sRGB IEC61966-2.1 (Linear)", SRGB_PRIMARIES, Illuminants.D65,
            fn(x -> x), fn(x -> x), 0f, 1f, 1);
    public static final ColorSpace2 ExtendedSrgb = new ColorSpace2("scRGB-nl IEC 61966-2-2:2003", SRGB_PRIMARIES, Illuminants.D65,
            fn(ColorSpaces::extendedOetf), fn(ColorSpaces::extendedEotf), -0.799f, 2.399f, 2);
    public static final ColorSpace2 LinearExtendedSrgb = new ColorSpace2("scRGB IEC 61966-2-2:2003", SRGB_PRIMARIES, Illuminants.D65,
            fn(x -> x), fn(x -> x), -0.5f, 7.499f, 3);
    /**
     * Display P3 has its own primaries but reuses the sRGB transfer curves.
     */
    public static final ColorSpace2 DisplayP3 = new ColorSpace2("Display P3",
            new float[]{0.680f, 0.320f, 0.265f, 0.690f, 0.150f, 0.060f}, Illuminants.D65,
            fn(ColorSpaces::srgbOetf), fn(ColorSpaces::srgbEotf), 0f, 1f, 7);
    public static final ColorSpace2 Default = Srgb;
    public static final ColorSpace3[] colorSpaces = new ColorSpace3[64];

    static {
        // Filled only after every space exists; slots 4-6 and 8-63 stay null, and ColorSpaceCheck
        // tests for null.
        colorSpaces[0] = Srgb;
        colorSpaces[1] = LinearSrgb;
        colorSpaces[2] = ExtendedSrgb;
        colorSpaces[3] = LinearExtendedSrgb;
        colorSpaces[7] = DisplayP3;
    }

    private ColorSpaces() {
    }

    static ColorTransfer fn(DoubleUnaryOperator f) {
        return new ColorTransfer() {
            @Override
            public double mapValue(double x) {
                return f.applyAsDouble(x);
            }
        };
    }

    static double srgbOetf(double x) {
        // A linear segment below 0.0031308 and a power curve above it; 0.5 encodes to 1.055 *
        // 0.5^(1/2.4) - 0.055, about 0.7354.
        return x >= 0.0031308 ? 1.055 * Math.pow(x, 1 / 2.4) - 0.055 : 12.92 * x;
    }

    static double srgbEotf(double x) {
        // 0.04045 is about 12.92 * 0.0031308, the point where the two segments meet.
        return x >= 0.04045 ? Math.pow((x + 0.055) / 1.055, 2.4) : x / 12.92;
    }

    static double extendedOetf(double x) {
        // Mirrors the curve for negative values: -0.5 encodes to about -0.7354, and 0 stays 0
        // because signum(0) is 0.
        return Math.signum(x) * srgbOetf(Math.abs(x));
    }

    static double extendedEotf(double x) {
        return Math.signum(x) * srgbEotf(Math.abs(x));
    }
}
