package app.core;

/** Settings of the media a transcode request reads and a renderer composes. */
public interface MediaConfig {
}
