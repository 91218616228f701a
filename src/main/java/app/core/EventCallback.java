/*
 * Has only a constructor taking an int and no fields or methods.
 */
package app.core;

/** The step run after each round of listener calls; the transformer's listeners need none. */
public final class EventCallback {
    public EventCallback(int kind) {
    }
}
