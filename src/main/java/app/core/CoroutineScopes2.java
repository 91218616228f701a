/*
 * Holds one Config2 built on the default TaskDispatcher, created when the class loads.
 */
package app.core;

public abstract class CoroutineScopes2 {
    public static final Config2 scope = new Config2(TaskDispatcher.DEFAULT);
}
