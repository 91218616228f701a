/*
 * Static helper that returns whether two int values are equal.
 */
package app.core;

public abstract class IntEquality {
    public static final boolean intsEqual(int a, int b) {
        return a == b;
    }
}
