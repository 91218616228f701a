package app.core;

/** Makes hashers. */
public interface HasherFactory {
    Object createHashFunction();
}
