/*
 * Immutable once built. fontFamily and background are packed longs, so they are never null, and an
 * unset background is a sentinel number. Every other part is a reference that may be null. The
 * packed font size can be read with SpUnits.getUnitType and getFloatValue.
 */
package app.core;

/**
 * The style of a text range: color, font size (packed text unit, in fontFamily), weight and
 * style flags, horizontal scale, locales, background color and decoration; unset parts are null
 * (background: ColorUtils.NO_COLOR).
 */
public final class SpanStyle {
    public final ColorSource color;
    public final long fontFamily;
    public final Alignment weight;
    public final FontStyleFlags styleFlags;
    public final ScaleSpec scale;
    public final TtsSpec tts;
    public final long background;
    public final DecorationFlags decoration;

    public SpanStyle(ColorSource color, long fontFamily, Alignment weight, FontStyleFlags styleFlags, ScaleSpec scale,
                     TtsSpec tts, long background, DecorationFlags decoration) {
        this.color = color;
        this.fontFamily = fontFamily;
        this.weight = weight;
        this.styleFlags = styleFlags;
        this.scale = scale;
        this.tts = tts;
        this.background = background;
        this.decoration = decoration;
    }
}
