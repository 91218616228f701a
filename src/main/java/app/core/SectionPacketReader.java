/*
 * Adapts a section reader to the PayloadReader contract by holding it as an Object.
 */
package app.core;


import androidx.media3.common.util.TimestampAdjuster;
/** Payload reader of a PSI section stream: holds the section reader it feeds. */
public final class SectionPacketReader implements PayloadReader {
    public final Object reader;

    public SectionPacketReader(Object reader) {
        this.reader = reader;
    }

    /**
     * The body is empty, so nothing is bound on this call.
     */
    @Override
    public void initialize(TimestampAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource) {
    }
}
