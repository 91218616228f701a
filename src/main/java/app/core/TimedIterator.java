/*
 * A cursor: check hasNext before next, and use copy to branch without moving this cursor.
 */
package app.core;

/** Iterates frame timestamps (microseconds); copy starts an independent iterator at the same position. */
public interface TimedIterator {
    boolean hasNext();

    long next();

    TimedIterator copy();
}
