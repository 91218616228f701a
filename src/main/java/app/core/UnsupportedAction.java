/*
 * Stateless; every raise call ends the caller with UnsupportedOperationException.
 */
package app.core;

/** An action the screen offers but this build does not carry out: raise always throws. */
public final class UnsupportedAction {
    public void raise() {
        throw new UnsupportedOperationException("This action is not supported");
    }
}
