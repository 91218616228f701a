/*
 * Holds two shared DispatcherImpl instances, each built with the argument 7.
 */
package app.core;

public abstract class DispatcherHolder2 {
    public static final DispatcherImpl primaryDispatcher = new DispatcherImpl(7);
    public static final DispatcherImpl secondaryDispatcher = new DispatcherImpl(7);
}
