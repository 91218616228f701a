/*
 * The constructor only copies its four arguments into final fields and starts no loading. hdrMode
 * is passed through as a raw int without any check.
 */
package app.core;

/**
 * Asset loader of one still-image item of an export (made by DelegateHolder.create): the item, the
 * listener told about its output, the configuration source and the HDR mode of the composition.
 */
public final class MediaLoaderImpl implements MediaLoader {
    public final MediaSource source;
    public final MediaListener listener;
    public final ConfigSource config;
    public final int hdrMode;

    public MediaLoaderImpl(MediaSource source, MediaListener listener, ConfigSource config, int hdrMode) {
        this.source = source;
        this.listener = listener;
        this.config = config;
        this.hdrMode = hdrMode;
    }
}
