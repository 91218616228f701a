/*
 * Plain mutable holder that the player thread fills and the receiver reads; nothing checks or
 * defaults it beyond Java's zero, null and false.
 */
package app.core;

/**
 * A playback-info refresh from the player thread: how many pending operations it acknowledges
 * (delta), the new playback info (ref) and, with hasSeek, the position discontinuity it carries.
 */
public final class Update {
    public int delta;
    public Object ref;
    public boolean hasSeek;
    public Object seekTarget;
}
