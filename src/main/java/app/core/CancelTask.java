/*
 * Wraps a CancellableJob so that running this task cancels that job.
 */
package app.core;

public final class CancelTask extends BaseTask {
    public final CancellableJob task;

    public CancelTask(CancellableJob job) {
        this.task = job;
    }

    @Override
    public final void run() {
        this.task.cancel();
    }
}
