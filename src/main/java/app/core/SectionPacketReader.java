package app.core;

/** Payload reader of a PSI section stream: holds the section reader it feeds. */
public final class SectionPacketReader implements PayloadReader {
    public final Object reader;

    public SectionPacketReader(Object reader) {
        this.reader = reader;
    }

    @Override
    public void initialize(TimeOffsetAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource) {
    }
}
