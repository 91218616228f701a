/*
 * Immutable value whose two fields are fixed at construction and never change.
 */
package app.core;

/** Why a rewarded ad did not play: the text to show and the kind of failure. */
public final class AdError {
    public final String message;
    public final BufferFillState reason;

    public AdError(String message, BufferFillState reason) {
        this.message = message;
        this.reason = reason;
    }
}
