/*
 * Creates muxers backed by the platform MediaMuxer and reports the formats for each track type.
 * Track 2 gives the video formats, track 1 the audio formats, and any other value an empty list.
 */
package app.core;

import android.media.MediaMuxer;

import java.io.IOException;

public final class MediaMuxerFactory implements MuxerFactory {
    /**
     * Handed to each FrameworkMuxer this factory creates. It stays 0 unless it is set before
     * createMuxer.
     */
    public long baseTimestamp;

    @Override // MuxerFactory
    public MediaSourceBuilder getOutputFormat(int track) {
        if (track == 2) {
            return FrameworkMuxer.VIDEO_FORMATS;
        }
        if (track == 1) {
            return FrameworkMuxer.AUDIO_FORMATS;
        }
        ReadOnlyIterator emptyIterator = MediaSourceBuilder.EMPTY_ITERATOR;
        return EmptyImmutableArray.EMPTY;
    }

    @Override // MuxerFactory
    public Muxer createMuxer(String path) throws MuxerException {
        MediaMuxer muxer;
        try {
            // Output format 0 is MediaMuxer's MPEG-4 container. An IOException while opening the
            // path is rethrown as a MuxerException.
            muxer = new MediaMuxer(path, 0);
        } catch (IOException e) {
            throw new MuxerException("Error creating muxer", e);
        }
        return new FrameworkMuxer(muxer, this.baseTimestamp);
    }
}
