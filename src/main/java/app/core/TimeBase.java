/*
 * Maps a time on a shared clock to the implementer's own local time.
 */
package app.core;

/** Converts a time from a shared clock into this component's local time. */
public interface TimeBase {
    long toLocalTime(long time);
}
