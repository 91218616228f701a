package app.core;

/** Payload reader of a PES stream: holds the elementary stream reader (video, audio or timed data) it feeds. */
public final class PesPacketReader implements PayloadReader {
    public final Object reader;

    public PesPacketReader(Object reader) {
        this.reader = reader;
    }

    @Override
    public void initialize(TimeOffsetAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource) {
    }
}
