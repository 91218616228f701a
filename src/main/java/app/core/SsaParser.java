/*
 * Wraps media3's SSA parser behind the ByteDecoder interface. The init data given at construction
 * configures the wrapped parser, and decodeInto parses a slice of bytes. getCapacity reports the
 * wrapped parser's cue replacement behavior.
 */
package app.core;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;

/** Decodes SSA/ASS subtitles into cues through media3's parser, each cue group passed to the sink. */
public final class SsaParser implements ByteDecoder {
    private final androidx.media3.extractor.text.ssa.SsaParser parser;

    public SsaParser(List initData) {
        this.parser = new androidx.media3.extractor.text.ssa.SsaParser(initData);
    }

    @Override
    public void decodeInto(byte[] data, int offset, int length, DecodeMode mode, ValueConsumer sink) {
        // allCues asks for every cue rather than only those after a start time, and each parsed
        // group goes to sink.accept.
        parser.parse(data, offset, length, SubtitleParser.OutputOptions.allCues(), sink::accept);
    }

    @Override
    public int getCapacity() {
        return parser.getCueReplacementBehavior();
    }
}
