/*
 * One abstract method, so a lambda can supply the comparison.
 */
package app.core;

/** Decides when a state write counts as a change: two values that are equivalent are not. */
public interface SnapshotPolicy {
    boolean equivalent(Object first, Object second);
}
