/*
 * Holds the two values fixed at construction; failure and handle never change afterwards.
 */
package app.core;

/** The outcome delivered for an item: the failure seen so far (null when none) and the item's handle. */
public final class SuccessResult {
    public final Failure failure;
    public final Handle handle;

    public SuccessResult(Failure failure, Handle handle) {
        this.failure = failure;
        this.handle = handle;
    }
}
