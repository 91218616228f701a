package app.core;

/** Optional extra part a message or a timeline segment carries; compared only by identity. */
public final class ExtraData {
}
