package app.core;

/** An extractor slot of the extractor list that recognizes no input format: select always declines. */
public final class DefaultSource implements MediaSource {

    @Override
    public boolean select(TrackRequest track) {
        return false;
    }

    @Override
    public void seek(long seekPositionSec, long slowSeekFrames) {
    }

    @Override
    public int read(TrackRequest track, MediaMuxerFactory output) {
        return -1;
    }

    @Override
    public void setListener(SourceListener listener) {
    }

    @Override
    public void release() {
    }
}
