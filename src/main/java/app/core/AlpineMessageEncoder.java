/*
 * Stateless holder of one shared INSTANCE, created at class load.
 */
package app.core;

public final class AlpineMessageEncoder {
    public static final AlpineMessageEncoder INSTANCE = new AlpineMessageEncoder();
}
