/*
 * A single query for whether the download service connection is bound right now.
 */
package app.core;

/** The connection to the download service: whether it is bound now. */
public interface ServiceBinding {
    boolean isBound();
}
