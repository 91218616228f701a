/*
 * A single-method interface that returns an Object and takes no arguments.
 */
package app.core;

public interface ValueProvider {
    Object get();
}
