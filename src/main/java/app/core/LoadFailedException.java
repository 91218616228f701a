/*
 * Declares a checked exception that carries only a message.
 */
package app.core;

public final class LoadFailedException extends Exception {
    public LoadFailedException(String message) {
        super(message);
    }
}
