/*
 * Wraps either a task or a size report as a Runnable. Only kind 1 does anything when run.
 */
package app.core;

/** A task posted for later: kind 1 runs the wrapped task; the (owner, width, height) form carries a size report. */
public final class DelayedDispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    public DelayedDispatch(int kind, Runnable task) {
        this.kind = kind;
        this.target = task;
        this.width = 0;
        this.height = 0;
    }

    public DelayedDispatch(Object owner, int width, int height, int kind) {
        this.kind = kind;
        this.target = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Other kinds return from run with no effect. For kind 1, target must be a Runnable, as
        // the first constructor stores it.
        if (kind == 1) {
            ((Runnable) target).run();
        }
    }
}
