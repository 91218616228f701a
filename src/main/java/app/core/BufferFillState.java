/*
 * Names three outcomes of a buffer fill: completed, aborted by the user, or other.
 */
package app.core;

public enum BufferFillState {
    FILL, USER_ABORT, OTHER,
}
