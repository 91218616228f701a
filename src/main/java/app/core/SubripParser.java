/*
 * Adapts media3's SubRip parser to ByteDecoder. decodeInto parses the bytes from offset to offset
 * + length with every cue requested, and each parsed cue group goes to sink.accept.
 */
package app.core;

import androidx.media3.extractor.text.SubtitleParser;

/** Decodes SubRip (.srt) subtitles into cues through media3's parser, each cue group passed to the sink. */
public final class SubripParser implements ByteDecoder {
    private final androidx.media3.extractor.text.subrip.SubripParser parser;

    public SubripParser() {
        this.parser = new androidx.media3.extractor.text.subrip.SubripParser();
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
