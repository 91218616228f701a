package app.core;

/** Request metadata of a media item; DEFAULT carries none. */
public final class MediaCategory {
    public static final MediaCategory DEFAULT = new MediaCategory();
}
