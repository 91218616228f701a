/*
 * Holds the three collaborators an upload needs, all fixed at construction. The two nested
 * interfaces are where scheduling and time are supplied, so a caller can pass its own scheduler or
 * clock.
 */
package app.core;

/**
 * The event uploader of the transport runtime: the event store, the scheduler that retries a
 * context later (attempt number, whether to force) and the clock upload times are taken from.
 */
public final class Uploader {
    public final CloseableHandle eventStore;
    public final WorkScheduler workScheduler;
    public final Clock clock;

    public Uploader(CloseableHandle eventStore, WorkScheduler workScheduler, Clock clock) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.clock = clock;
    }

    /** Schedules the upload of a transport context's events. */
    public interface WorkScheduler {
        /**
         * Receives the context to upload again together with its attempt number and whether this
         * run is forced.
         */
        void schedule(TransportContext context, int attempt, boolean force);
    }

    /** Wall-clock time in milliseconds. */
    public interface Clock {
        /**
         * Returns wall-clock milliseconds, so upload times are read through this clock.
         */
        long getTime();
    }
}
