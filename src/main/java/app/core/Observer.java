package app.core;

/** Marks a node of the modifier tree that takes part in reads and events. */
public interface Observer {
}
