/*
 * Wraps a Compose-style packed 64-bit color and reads its channels, alpha and color space straight
 * from the bits. The low 6 bits hold the color-space index. Index 0 means sRGB with 8-bit ARGB in
 * the top 32 bits. Any other index means red, green and blue as half floats plus a 10-bit alpha.
 * The static helpers work on raw longs, so callers can avoid boxing, and convertTo picks a
 * connector to move a color between spaces.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;

public final class Color2 {
    public static final int stability;
    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Unspecified;
    public static final long Transparent;
    /**
     * Packed bits in the layout the static getters decode.
     */
    public final long value;

    public Color2(long value) {
        this.value = value;
    }

    public String toString() {
        return colorToString(this.value);
    }

    static {
        stability = 0;
        Black = ColorKt.Color(4278190080L);
        // The other named colors are built here but not kept.
        ColorKt.Color(4282664004L);
        ColorKt.Color(4287137928L);
        ColorKt.Color(4291611852L);
        White = ColorKt.Color(4294967295L);
        Red = ColorKt.Color(4294901760L);
        ColorKt.Color(4278255360L);
        Blue = ColorKt.Color(4278190335L);
        ColorKt.Color(4294967040L);
        ColorKt.Color(4278255615L);
        ColorKt.Color(4294902015L);
        // Color space index 16 with all channels 0 (the bits of Compose's Color.Unspecified), so no
        // real color, Transparent included, has them.
        Unspecified = 16L;
        Transparent = ColorKt.Color(0);
    }

    /**
     * Returns the input unchanged when it is already in the target space. Otherwise it picks a
     * connector: sRGB identity, sRGB to linear, linear to sRGB, a same-space connector, an
     * RGB-to-RGB transform when both spaces pass the RGB check, or a general connector. It then
     * feeds the four decoded components through that connector.
     */
    public static final long convertTo(long color, ColorSpace3 colorSpace3) {
        ColorSpace3 colorSpace2 = getColorSpace(color);
        if (Intrinsics.areEqual(colorSpace3, colorSpace2)) {
            return color;
        }
        ColorSpace2 colorSpace = ColorSpaces.Srgb;
        // The fast paths below compare spaces by reference, while the early return above uses
        // areEqual.
        boolean areEqual = colorSpace2 == colorSpace;
        ColorBase connector = (areEqual && colorSpace3 == colorSpace) ? ColorBase.SrgbIdentity : (areEqual && colorSpace3 == ColorSpaces.LinearSrgb) ? ColorBase.SrgbToLinear : (colorSpace2 == ColorSpaces.LinearSrgb && colorSpace3 == colorSpace) ? ColorBase.LinearToSrgb : colorSpace2 == colorSpace3 ? new ColorConnector(colorSpace2, colorSpace2, 1) : (ColorSpaceCheck.isRgbSpace(colorSpace2.id, ColorSpaceCheck.RGB) && ColorSpaceCheck.isRgbSpace(colorSpace3.id, ColorSpaceCheck.RGB)) ? new ColorTransform((ColorSpace2) colorSpace2, (ColorSpace2) colorSpace3, 0) : new ColorBase(colorSpace2, colorSpace3, 0);
        return connector.transform(getRed(color), getGreen(color), getBlue(color), getAlpha(color));
    }

    /**
     * Keeps red, green, blue and the color space, and repacks them with the new alpha.
     */
    public static long copyWithAlpha(long color, float f) {
        return ColorBase.pack(getRed(color), getGreen(color), getBlue(color), f, getColorSpace(color));
    }

    /**
     * Compares raw bits, so one visible color stored in two different spaces counts as different.
     */
    public static final boolean isSameColor(long color, long other) {
        return color == other;
    }

    public static final float getAlpha(long color) {
        // Index 0 decodes alpha from bits 56 to 63, e.g. a top byte of 255 gives 255/255 = 1.0.
        // Other spaces use 10 bits at 6 to 15, so 1023 gives 1.0 and 512 gives about 0.5.
        if ((63 & color) == 0) {
            return (float) ByteMath.toUnsigned((color >>> 56) & 255) / 255.0f;
        }
        return (float) ByteMath.toUnsigned((color >>> 6) & 1023) / 1023.0f;
    }

    public static final float getBlue(long color) {
        if ((63 & color) == 0) {
            return (float) ByteMath.toUnsigned((color >>> 32) & 255) / 255.0f;
        }
        // Outside sRGB, blue is a half float in bits 16 to 31; green and red sit at 32 to 47 and
        // 48 to 63.
        return Half.halfToFloat((short) ((color >>> 16) & 65535));
    }

    public static final ColorSpace3 getColorSpace(long color) {
        // The 6-bit mask keeps the index in 0 to 63.
        return ColorSpaces.colorSpaces[(int) (63 & color)];
    }

    public static final float getGreen(long color) {
        if ((63 & color) == 0) {
            return (float) ByteMath.toUnsigned((color >>> 40) & 255) / 255.0f;
        }
        return Half.halfToFloat((short) ((color >>> 32) & 65535));
    }

    public static final float getRed(long color) {
        if ((63 & color) == 0) {
            return (float) ByteMath.toUnsigned((color >>> 48) & 255) / 255.0f;
        }
        return Half.halfToFloat((short) ((color >>> 48) & 65535));
    }

    public static String colorToString(long color) {
        // Prints components as floats, e.g. opaque black in sRGB reads Color(0.0, 0.0, 0.0, 1.0,
        // <space name>).
        return "Color(" + getRed(color) + ", " + getGreen(color) + ", " + getBlue(color) + ", " + getAlpha(color) + ", " + getColorSpace(color).name + ')';
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Color2)) {
            return false;
        }
        Color2 color = (Color2) obj;
        // Equality and hashCode both use only the packed bits.
        return this.value == color.value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    /** Marker value of an unspecified color field (0). */
    public static final int Unset = 0;

    public static final boolean colorEquals(long color, long other) {
        return color == other;
    }

    public static final float alphaOf(long color) {
        return getAlpha(color);
    }
}
