package app.core;

/** The track position a TrackSpec refers to (only carried, never read). */
public final class BackStackCompat {
}
