package app.core;

/**
 * Resolver that maps an CacheOptions to an int index.
 */
public interface IndexResolver extends Resolver {
    int resolveIndex(CacheOptions key);
}
