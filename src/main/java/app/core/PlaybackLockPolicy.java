/*
 * Three policy constants; their ordinals are 0, 1 and 2 in declaration order.
 */
package app.core;

public enum PlaybackLockPolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
