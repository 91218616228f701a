/*
 * Implementations return the item they play through the single getter getMediaItem.
 */
package app.core;

/** A playable media source; it knows the media item it plays. */
public interface MediaSource2 {
    MediaItem getMediaItem();
}
