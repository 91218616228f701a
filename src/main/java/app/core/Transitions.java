/*
 * Holds one shared TransitionCompat created at class load; never instantiated.
 */
package app.core;

/** The transition support used for fragment changes. */
public final class Transitions {
    public static final TransitionCompat DEFAULT_IMPL = new TransitionCompat();

    private Transitions() {
    }
}
