/*
 * Declares a media source contract for selecting, seeking, reading into an output and releasing.
 * By default it reports no tracks and serves as its own read-only view.
 */
package app.core;

import java.io.IOException;
import java.util.List;

public interface MediaSource {

    boolean select(ExtractorInput track);

    void seek(long seekPositionSec, long slowSeekFrames);

    int read(ExtractorInput track, MediaMuxerFactory output) throws IOException;

    void setListener(TrackOutputSink listener);

    default List getTracks() {
        Placeholder placeholder = MediaSourceBuilder.HOLDER;
        return Empty.EMPTY;
    }

    default MediaSource asReadOnly() {
        return this;
    }

    void release();

}
