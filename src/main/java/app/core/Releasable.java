package app.core;

/** Something that may hold resources; release frees them (nothing by default). */
public interface Releasable {
    default void release() {
    }
}
