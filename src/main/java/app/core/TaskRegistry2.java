/*
 * A global static slot for a cancel signal. It is volatile, so a value set on one thread is seen
 * by readers on other threads.
 */
package app.core;

/** Answers the binder of the running course-record controller (set at startup; the provider gives null when none runs). */
public final class TaskRegistry2 {
    public static volatile CancelSignal sink;

    private TaskRegistry2() {
    }
}
