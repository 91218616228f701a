/*
 * A single-method factory that returns a SeekMap from createClock.
 */
package app.core;

/** Makes the seek map of a stream. */
public interface SeekMapFactory {
    SeekMap createClock();
}
