/*
 * Single-method failure callback: implementers receive the AdError, and nothing signals success.
 */
package app.core;

/** Told when a rewarded ad could not be loaded or shown. */
public interface AdLoadCallback {
    void onFail(AdError error);
}
