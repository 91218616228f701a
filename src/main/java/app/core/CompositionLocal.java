/*
 * Identifies a composition-local value and keeps the factory that supplies its default.
 */
package app.core;

/** A key of a composition-local value, with the factory of its default value. */
public class CompositionLocal<T> {
    public final Object defaultFactory;

    public CompositionLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
