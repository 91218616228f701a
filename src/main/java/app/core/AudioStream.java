/*
 * Contract for a positioned audio source that is read, written, flushed and closed, with mute,
 * start and stop hooks that do nothing by default.
 */
package app.core;

public interface AudioStream {

    void close();
    int read(int position);
    int write(int position);
    FormatHolder getFormatHolder();
    Handle getHandle(int index);
    void flush();

    Handle getCurrentHandle();
    int getPosition();
    void setVolume(float volume);
    int length();

    default void setMuted(boolean muted) {
    }

    default void start() {
    }

    default void stop() {
    }
}
