/*
 * Holds mutable live-stream options for StreamOptions to copy.
 */
package app.core;

/** Builder of a media item's live-stream options; everything starts unset (C.TIME_UNSET / C.RATE_UNSET). */
public final class StreamOptionsBuilder {
    /**
     * -9223372036854775807L is Long.MIN_VALUE + 1, and the -3.4028235E38f below is
     * -Float.MAX_VALUE.
     */
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minPlaybackSpeed = -3.4028235E38f;
    public float maxPlaybackSpeed = -3.4028235E38f;
}
