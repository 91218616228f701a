/*
 * Exposes one shared instance as INSTANCE and keeps no state.
 */
package app.core;

public final class DuneMessageEncoder {
    public static final DuneMessageEncoder INSTANCE = new DuneMessageEncoder();
}
