/*
 * Contract for a timed source: its duration, whether it has ended, and the SeekPoints for a given
 * timeUs.
 */
package app.core;

public interface ClockSource {
   long getDuration();

   boolean hasEnded();

   SeekPoints sampleAt(long timeUs);
}
