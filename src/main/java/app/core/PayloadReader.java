/*
 * Implementations receive the timestamp adjuster, the track output provider and the track-id
 * source in one setup call.
 */
package app.core;


import androidx.media3.common.util.TimestampAdjuster;
/** Reader of one elementary stream of a transport stream; set up once its program map names it. */
public interface PayloadReader {
    void initialize(TimestampAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource);
}
