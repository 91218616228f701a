/*
 * Implemented by whatever receives extractor output; track returns the sink that the track's
 * format and samples are written to.
 */
package app.core;

/** Where an extractor puts its tracks: a sink per track id and type, the end of the track list, and the seek points found. */
public interface TrackOutputSink {
    TrackSink track(int id, int type);

    void endTracks();

    void seekMap(SeekPoints points);
}
