/*
 * Plain mutable fields with no logic. Listener reports either completion or a Failure, and
 * renderFramesAutomatically starts out false.
 */
package app.core;

/** Shared state of a frame processing step: its owner, index, listener and task queue. */
public class Scheduler {
    public Object owner;
    public int index;
    public Listener listener;
    public Object taskQueue;
    public boolean renderFramesAutomatically;

    public interface Listener {
        void onComplete();

        void onFailure(Failure failure);
    }
}
