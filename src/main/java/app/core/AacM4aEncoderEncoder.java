/*
 * Holds the one shared instance of an otherwise empty final class.
 */
package app.core;

public final class AacM4aEncoderEncoder {
    public static final AacM4aEncoderEncoder INSTANCE = new AacM4aEncoderEncoder();
}
