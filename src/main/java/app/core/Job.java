/*
 * A single method with no arguments and no result.
 */
package app.core;

/** A unit of work run once by whoever holds it. */
public interface Job {
    void execute();
}
