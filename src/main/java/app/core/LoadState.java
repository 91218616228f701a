/*
 * Declared in order UNINITIALIZED, LOADED, FAILED, so their ordinals are 0, 1 and 2.
 */
package app.core;

/** Load state of the runtime host libraries: not tried yet, loaded, or failed for good. */
public enum LoadState {
    UNINITIALIZED,
    LOADED,
    FAILED
}
