package app.core;

/**
 * Resolver that maps an IndexKey to an int index.
 */
public interface IndexResolver extends Resolver {
    int resolveIndex(IndexKey key);
}
