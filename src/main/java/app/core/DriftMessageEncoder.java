/*
 * A single shared instance in INSTANCE; the class holds no state.
 */
package app.core;

public final class DriftMessageEncoder {
    public static final DriftMessageEncoder INSTANCE = new DriftMessageEncoder();
}
