/*
 * Contract for a sink that flushes, releases, seeks and reports snapshot and state.
 */
package app.core;

public interface BufferSink {
    void flush();

    void release();

    void setListener(TimedValue timedValue);

    void seekTo(long timeMs);

    Object getSnapshot();

    Object getState();
}
