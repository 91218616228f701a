/*
 * Lets a media3 SubtitleParser act as a ByteDecoder by forwarding the decode, reset and capacity
 * calls straight to it.
 */
package app.core;

import androidx.media3.extractor.text.SubtitleParser;

/** Decodes subtitle samples into cues through a media3 subtitle parser, each cue group passed to the sink. */
public final class ParserDecoder implements ByteDecoder {
    private final SubtitleParser parser;

    public ParserDecoder(SubtitleParser parser) {
        this.parser = parser;
    }

    @Override
    public void decodeInto(byte[] data, int offset, int length, DecodeMode mode, ValueConsumer sink) {
        // allCues asks the parser for every cue in the sample; the mode argument is not consulted.
        parser.parse(data, offset, length, SubtitleParser.OutputOptions.allCues(), sink::accept);
    }

    @Override
    public int getCapacity() {
        return parser.getCueReplacementBehavior();
    }

    @Override
    public void reset() {
        parser.reset();
    }
}
