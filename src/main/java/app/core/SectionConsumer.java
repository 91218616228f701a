/*
 * Contract that section readers implement to be bound and then fed program data.
 */
package app.core;

import androidx.media3.common.util.TimestampAdjuster;

/** Reader of a transport stream's PSI sections: set up with the timestamp adjuster, output and track ids, then fed each section. */
public interface SectionConsumer {
    /**
     * Called before sections are fed, to bind the timestamp adjuster, the output and the track id
     * source.
     */
    void onSectionReceived(TimestampAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource);

    void consumeProgramMap(FlvReader reader);
}
