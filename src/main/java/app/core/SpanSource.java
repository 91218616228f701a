/*
 * Each method takes the same Handle, so an implementation answers all three from the format alone.
 */
package app.core;

/** Makes subtitle decoders: whether a format is supported, the decoder for it, and its cue track type (1 text, 2 bitmap). */
public interface SpanSource {
    boolean isSupported(Handle format);

    ByteDecoder createDecoder(Handle format);

    int getTrackType(Handle format);
}
