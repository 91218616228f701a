/*
 * A value type compared field by field, used to decide whether segments match closely enough to be
 * joined.
 */
package app.core;

import java.util.Objects;

/** The parameters segments must share to be joined without re-encoding: sample rate, channels and bit rate (or encoding). */
public final class SegmentFormat {
    public final int sampleRate;
    public final int channels;
    public final Object quality;

    public SegmentFormat(int sampleRate, int channels, long bitRate) {
        // The bit rate is boxed as a Long. A format therefore equals another only when that one
        // also holds a Long of the same value: 128000L never equals an Integer 128000.
        this(sampleRate, channels, (Object) bitRate);
    }

    public SegmentFormat(int sampleRate, int channels, Object encoding) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.quality = encoding;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentFormat)) {
            return false;
        }
        SegmentFormat that = (SegmentFormat) other;
        // quality is compared with Objects.equals, so two null qualities match. hashCode uses the
        // same three fields to stay consistent with equals.
        return sampleRate == that.sampleRate && channels == that.channels && Objects.equals(quality, that.quality);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sampleRate, channels, quality);
    }

    @Override
    public String toString() {
        return "SegmentFormat(sampleRate=" + sampleRate + ", channels=" + channels + ", quality=" + quality + ")";
    }
}
