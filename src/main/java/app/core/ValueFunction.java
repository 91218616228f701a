/*
 * Untyped single-method interface, so callers cast the argument and the result themselves.
 */
package app.core;

/** A one-argument function applied to a value. */
public interface ValueFunction {
    Object apply(Object value);
}
