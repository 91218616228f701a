/*
 * Interface with no members; implementing it requires no methods.
 */
package app.core;

public interface Listener3 {}
