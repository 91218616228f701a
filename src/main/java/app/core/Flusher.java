package app.core;

/** Marker for helpers that flush buffered output. */
public interface Flusher {
}
