/*
 * Keeps the muxer and base timestamp given at construction; both are final.
 */
package app.core;

import android.media.MediaMuxer;

/** A Muxer over the platform MediaMuxer (MPEG-4), with the sample mime types it accepts. */
public final class FrameworkMuxer implements Muxer {
    /**
     * The count passed to construct matches each array's length, 4 video and 3 audio types, so
     * adding a type means changing both.
     */
    public static final MediaSourceBuilder VIDEO_FORMATS =
            MediaSourceBuilder.construct(4, new Object[]{"video/avc", "video/3gpp", "video/mp4v-es", "video/hevc"});
    public static final MediaSourceBuilder AUDIO_FORMATS =
            MediaSourceBuilder.construct(3, new Object[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});

    public final MediaMuxer muxer;
    public final long baseTimestampUs;

    public FrameworkMuxer(MediaMuxer muxer, long baseTimestampUs) {
        this.muxer = muxer;
        this.baseTimestampUs = baseTimestampUs;
    }
}
