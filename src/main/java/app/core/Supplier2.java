/*
 * One abstract method makes this a functional interface, so a lambda can implement it.
 */
package app.core;

/** Supplies a value on demand (a deferred component). */
public interface Supplier2 {
    Object get();
}
