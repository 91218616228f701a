/*
 * Both classes are immutable holders: every field is final and set once in the constructor, with
 * no null checks.
 */
package app.core;

import android.net.Uri;

/** A queue entry of the media session: its id and, when it is playable, where to play it from. */
public final class MediaEntry {
    /** Playback properties of an entry: the URI and its DRM settings (null without DRM). */
    public static final class Playback {
        public final Uri uri;
        public final DrmConfiguration drmConfig;

        public Playback(Uri uri, DrmConfiguration drmConfig) {
            this.uri = uri;
            this.drmConfig = drmConfig;
        }
    }

    public final String id;
    /**
     * Not checked here, so callers must handle a null playback.
     */
    public final Playback playback;

    public MediaEntry(String id, Playback playback) {
        this.id = id;
        this.playback = playback;
    }
}
