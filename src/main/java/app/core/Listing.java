package app.core;

/** Marks a future's value slot while the future waits on another future it was set from. */
public final class Listing {
}
