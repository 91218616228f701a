package app.core;

/** Marker shared by several multi-purpose helper classes. */
public interface Handler3 {
}
