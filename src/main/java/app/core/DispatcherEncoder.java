/*
 * Exposes one shared instance through INSTANCE; the class has no other fields and no methods.
 */
package app.core;

public final class DispatcherEncoder {
    public static final DispatcherEncoder INSTANCE = new DispatcherEncoder();
}
