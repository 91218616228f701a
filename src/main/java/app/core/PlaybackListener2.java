/*
 * Declares three no-argument callbacks: onStart, onStop and onReset.
 */
package app.core;

public interface PlaybackListener2 {
    void onStart();

    void onStop();

    void onReset();
}
