/*
 * get returns a plain Object, leaving the concrete type to the caller.
 */
package app.core;

/** Supplies a service instance on request. */
public interface ServiceSupplier {
    Object get();
}
