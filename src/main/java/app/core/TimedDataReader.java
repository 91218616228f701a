/*
 * Holds the subtitle descriptor list. It is null from the no-argument constructor, and otherwise
 * it is the caller's list as passed, not a copy.
 */
package app.core;

import java.util.List;

/** Reader of a timed-data elementary stream: ID3 metadata, or DVB subtitles when built with their descriptors. */
public final class TimedDataReader {
    public final List subtitleInfos;

    public TimedDataReader() {
        this.subtitleInfos = null;
    }

    public TimedDataReader(List subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
    }
}
