/*
 * Shared float spacing values; declaration order is not size order, so compare the values
 * themselves.
 */
package app.core;

public abstract class SizeConstants {
    public static final float SPACE_SMALL = 28;

    public static final float SPACE_MEDIUM = 24;

    public static final float SPACE_XLARGE = 40;

    public static final float SPACE_LARGE = 32;

    public static final float SPACE_TINY = 2;

    public static final float SPACE_XXLARGE = 52;

    public static final float SPACE_STANDARD = 16;
}
