/*
 * A static holder of one PendingTasks instance, created when the class loads.
 */
package app.core;

/** Holder of the running download task list. */
public final class TaskStore {
    public static final PendingTasks INSTANCE = new PendingTasks();

    private TaskStore() {
    }
}
