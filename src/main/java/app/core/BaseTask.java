/*
 * Base type for runnable units of work: subclasses supply execute, and onFinish is an optional
 * hook that does nothing by default.
 */
package app.core;

public abstract class BaseTask {
    public abstract void execute();

    public void onFinish() {
    }
}
