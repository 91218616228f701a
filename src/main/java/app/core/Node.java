/*
 * The lifecycle contract of a load request: implementations report whether they are running,
 * empty, cleared or failed, and compare themselves with other requests.
 */
package app.core;

/** An image load request: started, paused and cleared by its target, and queried for its state. */
public interface Node {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isEmpty();

    boolean isCleared();

    boolean isFailed();

    boolean isEquivalentTo(Node other);
}
