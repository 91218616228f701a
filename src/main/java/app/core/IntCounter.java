/*
 * Both fields start at 0; callers update max themselves, since nothing here does.
 */
package app.core;

/** A mutable int shared with a lambda; max keeps the highest value reported so far. */
public final class IntCounter {
    public int value;
    public int max;
}
