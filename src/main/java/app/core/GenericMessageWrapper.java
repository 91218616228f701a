/*
 * DEFAULTS is a null constant, so callers must handle null.
 */
package app.core;

/** Schema strategy defaults for generated (full) protocol messages; none are set in this app. */
public final class GenericMessageWrapper {
    public static final StrategyApplier DEFAULTS = null;

    private GenericMessageWrapper() {
    }
}
