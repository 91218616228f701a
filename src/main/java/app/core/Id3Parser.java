/*
 * Wraps one Id3Decoder, built once with a frame predicate and reused for every parse call.
 */
package app.core;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

/** Parses an ID3 tag's bytes into metadata, keeping only the frames the predicate accepts. */
public final class Id3Parser {
    private final Id3Decoder decoder;

    public Id3Parser(Id3Decoder.FramePredicate predicate) {
        this.decoder = new Id3Decoder(predicate);
    }

    public Metadata parse(int length, byte[] data) {
        // The decoder gets data first and length second, the reverse of this method's parameter
        // order.
        return decoder.decode(data, length);
    }
}
