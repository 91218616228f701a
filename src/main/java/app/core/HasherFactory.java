package app.core;

/** Makes hashers. */
public interface HasherFactory {
}
