/*
 * Holds one int of bit flags that filters change in place.
 */
package app.core;

/** Mutable flags a text filter can set on the span it inspects. */
public final class FilterContext {
    public int flags;
}
