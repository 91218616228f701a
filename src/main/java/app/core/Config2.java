/*
 * A modifier-local key whose default value is the configuration source it wraps.
 */
package app.core;

/** A configuration value wrapping its source (settings defaults or a dispatcher). */
public final class Config2 extends ModifierLocalKey {
    public final Object source;

    public Config2(Object source) {
        // The lambda captures the parameter rather than the field, because the field is not yet
        // assigned when super runs.
        super(() -> source);
        this.source = source;
    }
}
