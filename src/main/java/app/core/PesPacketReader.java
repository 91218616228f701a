/*
 * Holds an elementary stream reader as an untyped object so it can be passed where a PayloadReader
 * is expected; the reader is fixed at construction.
 */
package app.core;


import androidx.media3.common.util.TimestampAdjuster;
/** Payload reader of a PES stream: holds the elementary stream reader (video, audio or timed data) it feeds. */
public final class PesPacketReader implements PayloadReader {
    public final Object reader;

    public PesPacketReader(Object reader) {
        this.reader = reader;
    }

    @Override
    public void initialize(TimestampAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource) {
    }
}
