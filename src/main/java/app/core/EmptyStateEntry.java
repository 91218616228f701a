package app.core;

/** A state entry that holds nothing (created for owners that keep no state). */
public final class EmptyStateEntry implements StateEntry {
}
