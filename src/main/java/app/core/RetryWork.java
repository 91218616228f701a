/*
 * Captures a status, a view holder and a task at construction. run calls task.schedule, then hands
 * task.process an ActionLambda built from the holder, the case number 17 and the status.
 */
package app.core;

/** One background retry of a {@link RetryTask}: counts the retry off, then runs the row update for the status. */
public final class RetryWork implements Runnable {
    public final Object status;
    public final int retryCount;
    public final Object viewHolder;
    public final RetryTask task;

    public RetryWork(Object status, int retryCount, Object viewHolder, RetryTask task) {
        this.status = status;
        this.retryCount = retryCount;
        this.viewHolder = viewHolder;
        this.task = task;
    }

    @Override
    public void run() {
        // schedule comes first so the retry is counted off before the row update runs.
        task.schedule();
        task.process(new ActionLambda(viewHolder, 17, status));
    }
}
