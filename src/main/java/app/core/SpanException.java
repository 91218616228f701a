/*
 * Checked, so callers of SpanCache.decode must catch or declare it; it carries only the message.
 */
package app.core;

/** Error correction could not repair the received symbols. */
public final class SpanException extends Exception {
    public SpanException(String message) {
        super(message);
    }
}
