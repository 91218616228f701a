/*
 * Provides one shared instance of a stateless final class through INSTANCE.
 */
package app.core;

public final class AcornMessageEncoder {
    public static final AcornMessageEncoder INSTANCE = new AcornMessageEncoder();
}
