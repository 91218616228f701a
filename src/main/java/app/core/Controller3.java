/*
 * Holds a Callback and a Renderer fixed at construction; neither is checked for null. The class
 * itself calls neither, so whatever drives the job reaches them through these fields.
 */
package app.core;

/**
 * Drives one processing job: reports failures and progress updates to its callback and forwards
 * time ticks to its renderer.
 */
public class Controller3 {
    public final Callback callback;
    public final Renderer renderer;

    public Controller3(Callback callback, Renderer renderer) {
        this.callback = callback;
        this.renderer = renderer;
    }

    /** Receives the job's failures and its (code, value) progress updates. */
    public interface Callback {
        void onFailure(Failure failure);

        void onUpdate(int code, Object value);
    }

    /** Receives the presentation time (microseconds) of each tick. */
    public interface Renderer {
        void onTime(long timeUs);
    }
}
