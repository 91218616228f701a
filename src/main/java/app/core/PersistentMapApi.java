/*
 * Single-method contract: builder() returns the object used to derive changed copies.
 */
package app.core;

/** An immutable map whose changes go through a builder. */
public interface PersistentMapApi {
    Object builder();
}
