/*
 * A key whose defaultValue is fixed at construction and read when nothing is provided.
 */
package app.core;

/** Key of a composition-local value, with the value readers get when none is provided. */
public class LocalKey {
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
