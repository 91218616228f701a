/*
 * Adapter from ByteDecoder to media3's tx3g parser: the parser is built once from initData, and
 * each decodeInto forwards the byte range, ignores mode and passes every cue group to sink.accept.
 */
package app.core;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;

/** Decodes 3GPP timed-text (tx3g) samples into cues through media3's Tx3gParser, each cue group passed to the sink. */
public final class Tx3gParser implements ByteDecoder {
    private final androidx.media3.extractor.text.tx3g.Tx3gParser parser;

    public Tx3gParser(List initData) {
        this.parser = new androidx.media3.extractor.text.tx3g.Tx3gParser(initData);
    }

    @Override
    public void decodeInto(byte[] data, int offset, int length, DecodeMode mode, ValueConsumer sink) {
        parser.parse(data, offset, length, SubtitleParser.OutputOptions.allCues(), sink::accept);
    }

    @Override
    public int getCapacity() {
        return parser.getCueReplacementBehavior();
    }
}
