/*
 * A one-method role, so it can be supplied as a lambda.
 */
package app.core;

/** Makes the memory cache key of a request for the given model, or null when it cannot be cached. */
public interface CacheKeyer {
    String fetchKey(Object model, RequestOptions options);
}
