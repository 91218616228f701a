package app.core;

/** A value that a checked cast must not receive. */
public interface CastTarget {
}
