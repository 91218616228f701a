/*
 * Stateless holder of one shared INSTANCE, created when the class loads.
 */
package app.core;

public final class AnvilMessageEncoder {
    public static final AnvilMessageEncoder INSTANCE = new AnvilMessageEncoder();
}
