package app.core;

/** Owner a state entry is created for. */
public interface EntryOwner {
}
