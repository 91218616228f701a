/*
 * A Runnable that hands one stored event to the notifier's listener when it runs.
 */
package app.core;

/** Delivers an event to a notifier's listener on the notifier's thread (kind 0 is the only kind built). */
public final class PostTask implements Runnable {
    public final MainThreadNotifier notifier;
    public final Object event;
    public final int kind;

    public PostTask(MainThreadNotifier notifier, Object event, int kind) {
        this.notifier = notifier;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // listener is read at run time, not when the task was built; kind does not change what
        // happens.
        notifier.listener.onEvent(event);
    }
}
