/*
 * Unchecked IllegalStateException subtype that only carries a message.
 */
package app.core;

public final class StateFault extends IllegalStateException {
    public StateFault(String message) {
        super(message);
    }
}
