/*
 * Provides one shared DEFAULT instance; the class has no fields.
 */
package app.core;

/** BuyHistoryPage metadata of a media item; DEFAULT carries none. */
public final class MediaCategory {
    public static final MediaCategory DEFAULT = new MediaCategory();
}
