/*
 * A Runnable that, when an executor runs it, calls the listener's onComplete on that executor's
 * thread.
 */
package app.core;

/** Tells a listener, on the executor it is queued to, that the stream ended (kind 1, the only one used). */
public final class ListenerNotifyTask implements Runnable {
    public final BaseListener listener;
    public final int kind;

    public ListenerNotifyTask(BaseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes the task, not on the thread that created it.
        listener.onComplete();
    }
}
