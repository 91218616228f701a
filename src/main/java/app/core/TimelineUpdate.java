/*
 * Bundles the per-id clip store, an int kind and the ViewPool batch it came from into one value
 * that cannot change.
 */
package app.core;

/** The clips built from one event batch, by id, with the batch they came from. */
public final class TimelineUpdate {
    public final TimelineStore clips;
    public final int kind;
    public final ViewPool source;

    public TimelineUpdate(TimelineStore clips, int kind, ViewPool source) {
        this.clips = clips;
        this.kind = kind;
        this.source = source;
    }
}
