/*
 * Both methods pass their arguments unchanged to the same Intrinsics check, so they behave alike
 * and either name works.
 */
package app.core;

/** Parameter null checks used by code compiled from Kotlin (a third set of names). */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void requireNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
