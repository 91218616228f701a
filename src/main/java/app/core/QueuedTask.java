package app.core;

/** A unit of work queued on a processing thread. */
public interface QueuedTask extends Runnable {
}
