/*
 * An immutable group of four lengths, all in microseconds; for example, a 2 s head with no tail is
 * headUs 2000000 and tailUs 0.
 */
package app.core;


import okhttp3.internal.Util;
/** Util in microseconds of the parts of a dub: head, main track (duration), tail and background; 0 for a missing part. */
public final class ClipDurations {
    public final long headUs;
    public final long duration;
    public final long tailUs;
    public final long backgroundUs;

    public ClipDurations(long headUs, long duration, long tailUs, long backgroundUs) {
        this.headUs = headUs;
        this.duration = duration;
        this.tailUs = tailUs;
        this.backgroundUs = backgroundUs;
    }
}
