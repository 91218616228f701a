/*
 * Exposes one shared instance through INSTANCE; the class has no other fields and no methods.
 */
package app.core;

public final class DispatchedTaskEncoder {
    public static final DispatchedTaskEncoder INSTANCE = new DispatchedTaskEncoder();
}
