/*
 * Plain mutable fields; cancel only sets cancelled, and compareSlot ranks by score alone.
 */
package app.core;

/**
 * One slot of a player's source list or sample queues: its timeline, the DRM session it holds,
 * a selection score for ranking, and whether it was cancelled.
 */
public final class Slot {
    public PlaybackParameters params;
    public SessionHandle session;
    public Object sessionOwner;
    public Object sessionState;
    public int score;
    public boolean cancelled;

    public void cancel(boolean mayInterrupt) {
        this.cancelled = true;
    }

    /** Orders slots by score, higher last. */
    public int compareSlot(Slot other) {
        // Integer.compare avoids the overflow that subtracting extreme scores could cause.
        return Integer.compare(score, other.score);
    }
}
