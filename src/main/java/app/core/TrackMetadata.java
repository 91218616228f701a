/*
 * Copies title, artist and album title from the builder at construction, so later changes to the
 * builder do not reach this object. The copied values are the same CharSequence references.
 */
package app.core;


import androidx.media3.common.Metadata;
/** Metadata of a playlist item, taken from a metadata builder; the app sets and shows only the title. */
public final class TrackMetadata {
    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;

    public TrackMetadata(MediaMetadataBuilder builder) {
        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
    }
}
