/*
 * Callback set that the frame processor calls as its output changes size or state, starts, resets,
 * fails or moves on.
 */
package app.core;

/** Listener of a frame processor's output: its size, state, start and reset, failures and position (0 marks a switch). */
public interface ViewAdapter {
    void onDimensions(int width, int height);

    void onStateChange(int state);

    void start();

    void reset();

    void onFailure(Failure failure);

    void onProgress(long value);
}
