/*
 * Holds DEFAULT_INDEX, set to 0 during class initialization.
 */
package app.core;

public abstract class ThreadLocalConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new ThreadLocal<>();
    }
}
