/*
 * Holds the single shared BitUtilsEncoder instance and nothing else.
 */
package app.core;

public final class BitUtilsEncoder {
    public static final BitUtilsEncoder INSTANCE = new BitUtilsEncoder();
}
