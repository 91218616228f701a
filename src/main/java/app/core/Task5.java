/*
 * Base class for a back-press handler; subclasses supply the work in run.
 */
package app.core;

/** A back-press handler: while enabled, run handles the back press. */
public abstract class Task5 {
    public boolean enabled = true;

    public abstract void run();
}
