package app.core;

/** A built dependency component (the application one or a fragment one). */
public interface ComponentInstance {
}
