/*
 * Holds one shared instance in INSTANCE; the class keeps no state.
 */
package app.core;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
