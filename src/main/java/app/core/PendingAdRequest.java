/*
 * Holds the two callbacks of one deferred ad request; it does no work itself, and the code that
 * holds it decides which callback to run.
 */
package app.core;

/** An ad request queued until the ad SDK is ready: run readyCallback once it is, or failCallback with the error. */
public final class PendingAdRequest {
    public final CancelSignal readyCallback;
    public final Action2 failCallback;

    public PendingAdRequest(CancelSignal readyCallback, Action2 failCallback) {
        this.readyCallback = readyCallback;
        this.failCallback = failCallback;
    }
}
