/*
 * One Runnable class serves several posted jobs, and run switches on kind to decide how target and
 * payload are cast and used. The (target, kind, payload) constructor picks a numbered case. The
 * (owner, record, task) constructor sets kind to -1, which falls to the default branch and runs
 * task.
 */
package app.core;

import android.webkit.WebView;

/**
 * A task posted to a thread, chosen by kind: 15 runs the pending detail launch fallback, 22 hands an event to the notifier's listener, 27 loads a
 * URL in a web view. The (owner, record, task) form runs the task.
 */
public final class EventRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;
    public final Runnable task;

    public EventRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
        this.task = null;
    }

    public EventRunnable(Object owner, Object record, Runnable task) {
        this.target = owner;
        this.kind = -1;
        this.payload = record;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                PendingLaunch.runFallback((String) target, (android.content.Context) payload);
                break;
            case 22:
                ((MainThreadNotifier) target).listener.onEvent(payload);
                break;
            case 27:
                ((WebView) target).loadUrl(payload.toString());
                break;
            default:
                // A kind that has no case but was built with the first constructor has a null
                // task, so run then does nothing.
                if (task != null) {
                    task.run();
                }
                break;
        }
    }
}
