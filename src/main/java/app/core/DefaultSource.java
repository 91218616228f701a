/*
 * Every call is inert. read returns -1 without touching the input or output, and seek, setListener
 * and release have no state to change.
 */
package app.core;

/** An extractor slot of the extractor list that recognizes no input format: select always declines. */
public final class DefaultSource implements MediaSource {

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
