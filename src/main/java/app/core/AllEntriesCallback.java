/*
 * Failure-only callback: implementers receive the cause and get no notice of success.
 */
package app.core;

/** Told when loading the emoji font metadata failed. */
public interface AllEntriesCallback {
    void failed(Throwable error);
}
