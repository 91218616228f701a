/*
 * A one-method role that reports a cache's entry limit.
 */
package app.core;

/** A bounded cache role: the most entries it keeps. */
public interface CacheRegistry {
    int getMaxSize();
}
