package app.core;

/** Marks an observer role of a multi-purpose wrapper. */
public interface Observer2 {
}
