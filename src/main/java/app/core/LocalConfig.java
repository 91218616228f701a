/*
 * Immutable record of where a media item's data lives; the constructor stores each argument as
 * given, with no checks or copies.
 */
package app.core;

import android.net.Uri;

import java.util.List;

/** Where a media item's data lives: its uri plus optional mime type, DRM, stream keys and subtitles. */
public final class LocalConfig {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final Object adsConfiguration;
    /**
     * A raw List, so element types are not checked; callers cast the stream keys they read.
     */
    public final List streamKeys;
    public final String customCacheKey;
    public final Object subtitleConfigurations;
    public final Object tag;
    /**
     * In milliseconds, as the name says; it only matters for image items.
     */
    public final long imageDurationMs;

    public LocalConfig(Uri uri, String mimeType, Object drmConfiguration, Object adsConfiguration, List streamKeys,
            String customCacheKey, Object subtitleConfigurations, Object tag, long imageDurationMs) {
        // Any reference argument may be null, since nothing here checks them.
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.tag = tag;
        this.imageDurationMs = imageDurationMs;
    }
}
