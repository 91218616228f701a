/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class CedarMessageEncoder {
    public static final CedarMessageEncoder INSTANCE = new CedarMessageEncoder();
}
