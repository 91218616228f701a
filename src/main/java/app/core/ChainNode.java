/*
 * Each call to and yields a chain one step longer.
 */
package app.core;

/** A node of a processing chain; and() appends a further step and returns the longer chain. */
public interface ChainNode {
    ChainNode and(Object next);
}
