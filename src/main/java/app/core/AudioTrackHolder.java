/*
 * Groups one audio track's format with the header and frame parsers passed in, plus a TrueHdParser
 * that exists only for audio/true-hd formats.
 */
package app.core;

public final class AudioTrackHolder {
    public final TrueHdParser trueHdParser;
    public final FrameParser frameParser;
    public final HeaderParser2 headerParser;
    public final AudioFormat3 format;
    public int pendingSamples;

    public AudioTrackHolder(AudioFormat3 audioFormat3, HeaderParser2 headerParser2, FrameParser frameParser) {
        this.format = audioFormat3;
        this.headerParser = headerParser2;
        this.frameParser = frameParser;
        // Any other MIME type leaves trueHdParser null, so readers must check it before use.
        this.trueHdParser = "audio/true-hd".equals(audioFormat3.metadata.mimeType) ? new TrueHdParser() : null;
    }
}
