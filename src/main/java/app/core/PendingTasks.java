/*
 * Holds a list of tasks, adding each at most once. schedule locks on the list so that the contains
 * check and the add cannot interleave with another thread; other code touching tasks must lock on
 * the same list.
 */
package app.core;

import java.util.ArrayList;

/** The download tasks running now ({@link TaskStore#INSTANCE}); each task is held at most once. */
public final class PendingTasks {
    public final ArrayList<Task> tasks = new ArrayList<>();

    public void schedule(Task task) {
        synchronized (tasks) {
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
    }
}
