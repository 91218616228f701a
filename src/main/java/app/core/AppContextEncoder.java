/*
 * Stateless holder of one shared INSTANCE, created at class load.
 */
package app.core;

public final class AppContextEncoder {
    public static final AppContextEncoder INSTANCE = new AppContextEncoder();
}
