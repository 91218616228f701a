package app.core;

/** A player state snapshot sent to a remote controller. */
public final class StateInfo {
}
