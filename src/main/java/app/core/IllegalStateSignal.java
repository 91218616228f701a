/*
 * An unchecked exception with no message, made either bare or around a cause.
 */
package app.core;

/** Thrown when a value reaches a branch no case handles. */
public final class IllegalStateSignal extends IllegalStateException {
    public IllegalStateSignal() {
        super();
    }

    public IllegalStateSignal(Throwable cause) {
        super(cause);
    }
}
