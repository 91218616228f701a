/*
 * Because run completes the future, whoever waits on it gets the controller only after this task
 * has run on the looper it was posted to.
 */
package app.core;

/** Hands a newly built session controller to its future on the controller's looper (kind 0, the only one). */
public final class InitTask implements Runnable {
    public final ControllerFuture future;
    public final ServiceHandler controller;
    public final int kind;

    public InitTask(ControllerFuture future, ServiceHandler controller, int kind) {
        this.future = future;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.set(controller);
    }
}
