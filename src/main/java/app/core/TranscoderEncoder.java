/*
 * A class with no state or members; INSTANCE is the one shared instance created here.
 */
package app.core;

public final class TranscoderEncoder {
    public static final TranscoderEncoder INSTANCE = new TranscoderEncoder();
}
