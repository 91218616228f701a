package app.core;

/** Pairs a {@link PlayQueue} with an index that starts at -1. */
public final class QueueCursor {
    public final PlayQueue queue;
    public int index;

    public QueueCursor(PlayQueue queue) {
        this.queue = queue;
        index = -1;
    }
}
