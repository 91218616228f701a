/*
 * Implements MediaSource with every operation inert. select declines all input, read returns -1 at
 * once, and seek, setListener and release do nothing, so as an extractor it never consumes data.
 */
package app.core;

/**
 * Two roles: built with no arguments it is an extractor slot that recognizes no input format
 * (select always declines); built with a data source factory and a track provider it holds the
 * pair a media source is made from.
 */
public final class DefaultMediaSourceFactory implements MediaSource {
    public final Object dataSourceFactory;
    public final TrackProvider trackProvider;

    public DefaultMediaSourceFactory() {
        // The no-argument form leaves both fields null, so code reading them must handle null.
        this(null, null);
    }

    public DefaultMediaSourceFactory(Object dataSourceFactory, TrackProvider trackProvider) {
        this.dataSourceFactory = dataSourceFactory;
        this.trackProvider = trackProvider;
    }

    @Override
    public boolean select(ExtractorInput track) {
        return false;
    }

    @Override
    public void seek(long seekPositionSec, long slowSeekFrames) {
    }

    @Override
    public int read(ExtractorInput track, MediaMuxerFactory output) {
        return -1;
    }

    @Override
    public void setListener(TrackOutputSink listener) {
    }

    @Override
    public void release() {
    }
}
