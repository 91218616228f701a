/*
 * Freezes a builder's live-stream settings into final fields. Later changes to the builder do not
 * reach options already built.
 */
package app.core;

/** Live-stream options of a media item: target/min/max live offset and the playback speed range (unset by default). */
public final class StreamOptions {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    /**
     * Each value is copied as it stands, so fields the builder left unset keep their unset values
     * here.
     */
    public StreamOptions(StreamOptionsBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }
}
