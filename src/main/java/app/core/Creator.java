/*
 * Single-method factory; the returned model's type is left to callers.
 */
package app.core;

/** Builds a component from the ones already registered. */
public interface Creator {
    Object createModel(Registry lookup);
}
