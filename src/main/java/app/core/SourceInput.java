/*
 * Immutable; mediaItem is untyped and stored as given.
 */
package app.core;

/** What a data source is opened for: the media item it reads. */
public final class SourceInput {
    public final Object mediaItem;

    public SourceInput(Object mediaItem) {
        this.mediaItem = mediaItem;
    }
}
