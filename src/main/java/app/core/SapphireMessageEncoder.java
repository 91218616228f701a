/*
 * INSTANCE is built once at class initialisation; no methods are declared here.
 */
package app.core;

public final class SapphireMessageEncoder {
    public static final SapphireMessageEncoder INSTANCE = new SapphireMessageEncoder();
}
