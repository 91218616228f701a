package app.core;

/** The disk cache of the image loader (network responses kept by key); the loader only passes it on. */
public interface DiskCache {
}
