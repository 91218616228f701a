/*
 * Declares only flush, so an implementation needs just that method.
 */
package app.core;

/** A byte stream endpoint that can push out what it has buffered. */
public interface Source {
    void flush();
}
