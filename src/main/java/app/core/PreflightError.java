/*
 * Each refusal is a separate instance holding only its message.
 */
package app.core;

/** The edit is refused; message tells the user why. */
public final class PreflightError extends PreflightResult {
    public final String message;

    public PreflightError(String message) {
        this.message = message;
    }
}
