/*
 * An immutable triple of local, value and override flag. local is typed Object, so any key object
 * is accepted.
 */
package app.core;

/** A value given to a composition local for the content below it; overriding replaces an existing value. */
public final class ProvidedValue<T> {
    public final Object local;
    public final T value;
    public final boolean overriding;

    public ProvidedValue(Object local, T value, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.overriding = canOverride;
    }
}
