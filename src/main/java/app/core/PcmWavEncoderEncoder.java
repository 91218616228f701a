/*
 * Exposes one shared instance as INSTANCE and declares nothing else.
 */
package app.core;

public final class PcmWavEncoderEncoder {
    public static final PcmWavEncoderEncoder INSTANCE = new PcmWavEncoderEncoder();
}
