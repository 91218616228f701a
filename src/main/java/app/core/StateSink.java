/*
 * Callback interface for two render events from a video renderer.
 */
package app.core;

/** Render notifications of a video renderer: its output was reset, and the first frame was rendered. */
public interface StateSink {
    void onReset();

    void onRender();
}
