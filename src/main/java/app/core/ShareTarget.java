/*
 * Two constants; USER has ordinal 0 and MOMENTS ordinal 1, by declaration order.
 */
package app.core;

/** Whom an audio is shared for: one user, or everyone on the moments timeline. */
public enum ShareTarget {
    USER,
    MOMENTS
}
