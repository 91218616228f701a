/*
 * Abstract base for a deferred unit of work, run through run().
 */
package app.core;

public abstract class PendingAction
{
    public abstract void run();
}
