/*
 * Single abstract method, so a lambda can stand in for a policy.
 */
package app.core;

/** Decides whether two values count as equal, e.g. so that a state change to an equal value is skipped. */
public interface EqualityPolicy {
    boolean areEqual(Object a, Object b);
}
