package app.core;

import java.util.concurrent.ExecutorService;

/** Completion of a font load: the result goes to the callback; the executor is shut down when done. */
public final class Callback2 {
    public final Object callback;
    public final ExecutorService executor;

    public Callback2(Object callback, ExecutorService executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
