/*
 * Provides one shared DEFAULT mode, and the private constructor allows no other instances.
 */
package app.core;

/** How a subtitle decoder hands out cues; DEFAULT hands out all of them. */
public final class DecodeMode {
    public static final DecodeMode DEFAULT = new DecodeMode();

    private DecodeMode() {
    }
}
