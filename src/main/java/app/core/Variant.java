package app.core;

/** A value held by a composition local map entry. */
public interface Variant {
}
