/*
 * Reordering the constants changes their ordinals, and the colour choice follows that order.
 */
package app.core;

/** State of the WeChat QR-code login, in the order the status colours are chosen by. */
public enum ScanStatus {
    LOADING,
    READY,
    SCANNED,
    SUCCESS,
    ERROR
}
