/*
 * Holds the single shared BitRateReaderEncoder instance and nothing else.
 */
package app.core;

public final class BitRateReaderEncoder {
    public static final BitRateReaderEncoder INSTANCE = new BitRateReaderEncoder();
}
