/*
 * Only a constant holder; the private constructor prevents instances.
 */
package app.core;

/** Stability marker of the packed offset type (0: stable). */
public final class OffsetConstants {
    public static final int marker = 0;

    private OffsetConstants() {
    }
}
