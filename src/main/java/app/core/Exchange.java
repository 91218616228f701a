/*
 * Declares three task-submission methods taking Object, plus listener add and remove; each
 * implementation decides what every method means.
 */
package app.core;

/** A serial task runner (execute/post/enqueue a task) that also keeps listeners. */
public interface Exchange {
    void execute(Object task);

    void post(Object task);

    void enqueue(Object task);

    void addListener(Object listener);

    void removeListener(Object listener);
}
