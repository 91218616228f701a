/*
 * Fixed loader switches in final fields with constant initializers, so every instance reports the
 * same values.
 */
package app.core;

/**
 * Image loader switches: memory callbacks watch the network too (callbacksOption), file keys include the
 * modified time (fileKeyOption), network loads respect cache headers (networkOption), and decoding runs at most
 * decoderLimit at a time under EXIF policy decoderPolicy.
 */
public final class LoaderOptionsHolder {
    public final boolean callbacksOption = true;
    public final boolean fileKeyOption = true;
    public final boolean networkOption = true;
    public final int decoderLimit = 4;
    public final int decoderPolicy = 0;
}
