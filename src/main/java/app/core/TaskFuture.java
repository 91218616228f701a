/*
 * Wraps a Runnable in a Guava AbstractFuture so one object can be both run and observed; if the
 * task throws, the throwable is recorded on the future and rethrown.
 */
package app.core;

import com.google.common.util.concurrent.AbstractFuture;

public final class TaskFuture extends AbstractFuture implements Runnable {
    public final Runnable task;

    public TaskFuture(Runnable runnable) {
        if (runnable != null) {
            this.task = runnable;
            return;
        }
        // A null task is rejected when the object is built.
        throw new NullPointerException();
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable ex) {
            setException(ex);
            throw ex;
        }
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }
}
