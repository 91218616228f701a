package app.core;

/** Reader of one elementary stream of a transport stream; set up once its program map names it. */
public interface PayloadReader {
    void initialize(TimeOffsetAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource);
}
