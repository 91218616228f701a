/*
 * A unique Object compared by identity, so no null or real value ever equals it.
 */
package app.core;

/** Stands for "nothing seen yet" where null is itself a possible value (a flow's previous key, a chain end). */
public final class NullMarker {
    public static final Object INSTANCE = new Object();

    private NullMarker() {
    }
}
