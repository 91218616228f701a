/*
 * Adapter from ByteDecoder to media3's TTML parser: decodeInto forwards the byte range unchanged,
 * ignores mode and asks for all cues, and each CuesWithTiming reaches sink.accept in the parser's
 * order.
 */
package app.core;

import androidx.media3.extractor.text.SubtitleParser;

/** Decodes TTML subtitle documents into cues through media3's TtmlParser, each cue group passed to the sink. */
public final class TtmlParser implements ByteDecoder {
    private final androidx.media3.extractor.text.ttml.TtmlParser parser = new androidx.media3.extractor.text.ttml.TtmlParser();

    @Override
    public void decodeInto(byte[] data, int offset, int length, DecodeMode mode, ValueConsumer sink) {
        parser.parse(data, offset, length, SubtitleParser.OutputOptions.allCues(), sink::accept);
    }

    @Override
    public int getCapacity() {
        return parser.getCueReplacementBehavior();
    }
}
