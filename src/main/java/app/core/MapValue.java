package app.core;

/** A value stored in a persistent hash map. */
public interface MapValue {
}
