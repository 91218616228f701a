/*
 * Both defaults do nothing, so an implementer overrides only what it needs.
 */
package app.core;

/** Something that may hold resources; release frees them and reset clears its state (nothing by default). */
public interface Releasable {
    default void release() {
    }

    default void reset() {
    }
}
