/*
 * Holds one playable item and converts it into a media3 MediaItem for session controllers. The
 * constructor accepts clipping and metadata as plain Objects and keeps each one only when it has
 * the expected type. fromUri builds an item that has an empty id and only a local configuration
 * set.
 */
package app.core;

import android.net.Uri;

import java.util.Collections;

/** A playable item: id, clipping, local source, live settings, metadata and request data. */
public final class MediaItem {
    public final String mediaId;
    public final ClipProperties clippingProperties;
    public final LocalConfig localConfiguration;
    public final Object liveConfiguration;
    public final TrackMetadata metadata;
    public final Object requestMetadata;

    public MediaItem(String mediaId, Object clipping, LocalConfig localConfiguration, Object liveConfiguration,
            Object metadata, Object requestMetadata) {
        this.mediaId = mediaId;
        // An argument of the wrong type is dropped to null rather than rejected, so no
        // ClassCastException surfaces.
        this.clippingProperties = clipping instanceof ClipProperties ? (ClipProperties) clipping : null;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata instanceof TrackMetadata ? (TrackMetadata) metadata : null;
        this.requestMetadata = requestMetadata;
    }

    /** The media3 item for a controller: the id, the local uri (else the id taken as a file path) and the title. */
    public androidx.media3.common.MediaItem toMedia3() {
        androidx.media3.common.MediaItem.Builder builder = new androidx.media3.common.MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(localConfiguration != null ? localConfiguration.uri : Uri.fromFile(new java.io.File(mediaId)));
        if (metadata != null) {
            builder.setMediaMetadata(new androidx.media3.common.MediaMetadata.Builder().setTitle(metadata.title).build());
        }
        return builder.build();
    }

    public static MediaItem fromUri(Uri uri) {
        LocalConfig local = new LocalConfig(uri, null, null, null, Collections.emptyList(), null, null, null, -9223372036854775807L);
        // The local configuration is always set here, so toMedia3 uses the stored uri and never
        // falls back to the empty id as a path.
        return new MediaItem("", null, local, null, null, null);
    }
}
