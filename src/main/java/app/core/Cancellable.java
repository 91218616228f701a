/*
 * Contract for work that can be cancelled and queried for cancellation.
 */
package app.core;

public interface Cancellable {
    void cancel();

    boolean isCancelled();
}
