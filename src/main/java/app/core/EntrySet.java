package app.core;

/** A mutable builder over a persistent map's entries, as the map's builder() returns it. */
public interface EntrySet {
}
