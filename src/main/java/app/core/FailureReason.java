/*
 * Single-value enum naming the user-aborted outcome of an ad request.
 */
package app.core;

/** Why an ad request ended without a reward. */
public enum FailureReason {
    USER_ABORT
}
