/*
 * Two states, with ordinal 0 for IDLE and 1 for LOADING.
 */
package app.core;

/** Whether a page tutorial is being loaded. */
public enum LoadState3 {
    IDLE,
    LOADING
}
