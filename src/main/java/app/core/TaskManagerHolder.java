/*
 * A static holder whose instance is created when the class loads.
 */
package app.core;

/** The app's one download task manager. */
public final class TaskManagerHolder {
    public static final TaskManager INSTANCE = new TaskManager();

    private TaskManagerHolder() {
    }
}
