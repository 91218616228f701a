/*
 * run invokes the action and discards what it returns. A null action throws when run.
 */
package app.core;

/** Runs an action when posted, e.g. after a delay on the main thread. */
public final class DelayedRunnable implements Runnable {
    public final CancelSignal action;

    public DelayedRunnable(int kind, CancelSignal action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
