package app.core;

/** Default options of the media source builder; none are set. */
public final class DefaultOptions2 {
}
