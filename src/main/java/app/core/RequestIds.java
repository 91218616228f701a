/*
 * Process-wide AtomicLong starting at zero, so concurrent threads can draw distinct values
 * atomically.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

/** Ids for requests posted to session worker threads, unique in this process. */
public final class RequestIds {
    public static final AtomicLong counter = new AtomicLong();

    private RequestIds() {
    }
}
