/*
 * Fields are public and set directly. build hands the builder itself, not copied values, to the
 * MediaTiming constructor, and it may be called more than once.
 */
package app.core;

/** Builds a MediaTiming; every value starts unset (time -9223372036854775807, rate -Float.MAX_VALUE). */
public final class MediaTimingBuilder {
    public long startMs = -9223372036854775807L;
    public long endMs = -9223372036854775807L;
    public long offsetUs = -9223372036854775807L;
    public float speed = -Float.MAX_VALUE;
    public float volume = -Float.MAX_VALUE;

    public MediaTiming build() {
        return new MediaTiming(this);
    }
}
