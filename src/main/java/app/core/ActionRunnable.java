package app.core;

/** A task posted to the screen's handler (cancelled with removeCallbacks). */
public interface ActionRunnable extends Runnable {
}
