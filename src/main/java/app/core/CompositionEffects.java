/*
 * Stands for a set of composition-wide effects; only the shared empty instance NONE exists.
 */
package app.core;

/** Effects applied to a whole composition; NONE applies none. */
public final class CompositionEffects {
    public static final CompositionEffects NONE = new CompositionEffects();

    private CompositionEffects() {
    }
}
