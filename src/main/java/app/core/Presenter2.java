/*
 * Holds only its callback, set once in the constructor; it has no behavior of its own.
 */
package app.core;

/** Presenter of a background request; a failure is reported through callback ({@link TaskRunner3} kind 6). */
public final class Presenter2 {
    public final ResultCallback callback;

    public Presenter2(ResultCallback callback) {
        this.callback = callback;
    }
}
