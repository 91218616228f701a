/*
 * Exact class check: a subclass instance never matches its parent, and a null argument throws
 * NullPointerException.
 */
package app.core;

/** Runtime type comparisons. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** True when both objects have exactly the same class. */
    public static boolean areOfSameType(Object a, Object b) {
        return a.getClass() == b.getClass();
    }
}
