/*
 * Stores the event sink for play taps; the sink is set once at construction and never replaced.
 */
package app.core;

/** Owner of a list's play buttons: a tap sends the item's {@link PlayEvent} to holderCallback ({@link ClickDispatcher} kind 14). */
public final class PlayHolder {
    public final EventSink3 holderCallback;

    public PlayHolder(EventSink3 holderCallback) {
        this.holderCallback = holderCallback;
    }
}
