/*
 * Single-method interface a lambda can implement; it returns true when a and b count as the same.
 */
package app.core;

/** Decides whether two values count as the same (identity or equality). */
public interface ValueSerializer {
    boolean equivalent(Object a, Object b);
}
